/*
 * Stand-in for the Adyen 5 action models (not served; only Adyen 4.8.0 is): the step that a payment
 * asks for (a redirect, a QR code, a 3DS2 fingerprint or challenge), read from the backend's JSON
 * payload through each SERIALIZER. Each keeps the whole JSON object for the step that shows it.
 */
package com.adyen.checkout.components.core.action

import com.adyen.checkout.components.core.JsonModelSerializer
import org.json.JSONObject

private fun <T> jsonSerializer(make: (JSONObject) -> T, json: (T) -> JSONObject) = object : JsonModelSerializer<T> {
    override fun serialize(modelObject: T) = json(modelObject)
    override fun deserialize(jsonObject: JSONObject) = make(jsonObject)
}

open class Action(val json: JSONObject) {
    val type: String? get() = json.optString("type").ifEmpty { null }
    val url: String? get() = json.optString("url").ifEmpty { null }

    companion object {
        @JvmField
        val SERIALIZER = jsonSerializer(::Action) { it.json }
    }
}

class QrCodeAction(json: JSONObject) : Action(json) {
    val qrCodeData: String? get() = json.optString("qrCodeData").ifEmpty { null }

    companion object {
        @JvmField
        val SERIALIZER = jsonSerializer(::QrCodeAction) { it.json }
    }
}

class Threeds2Action(json: JSONObject) : Action(json) {
    companion object {
        @JvmField
        val SERIALIZER = jsonSerializer(::Threeds2Action) { it.json }
    }
}
