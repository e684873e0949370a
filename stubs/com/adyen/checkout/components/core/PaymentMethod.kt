/*
 * Stand-in for the Adyen 5 payment method model (not served; only Adyen 4.8.0 is): a payment method
 * read from and written to the JSON object that the backend sends, through its SERIALIZER.
 */
package com.adyen.checkout.components.core

import org.json.JSONObject

/** Reads a model from its JSON object and writes it back. */
interface JsonModelSerializer<T> {
    fun serialize(modelObject: T): JSONObject
    fun deserialize(jsonObject: JSONObject): T
}

class PaymentMethod(val type: String?, val name: String?) {
    companion object {
        @JvmField
        val SERIALIZER = object : JsonModelSerializer<PaymentMethod> {
            override fun serialize(modelObject: PaymentMethod) =
                JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name)

            override fun deserialize(jsonObject: JSONObject) =
                PaymentMethod(jsonObject.optString("type").ifEmpty { null }, jsonObject.optString("name").ifEmpty { null })
        }
    }
}
