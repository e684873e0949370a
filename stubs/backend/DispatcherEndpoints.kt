/* Stand-in backend (see StubBackend.kt): the saved payment methods (list, delete a card). */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal fun StubBackend.dispatcherEndpoints() {
    route("POST", "/api/paymentMethod/v2") { buildJsonObject { put("paymentMethods", JsonArray(collection("paymentMethods"))) } }
    route("POST", "/api/paymentMethod/v2/savedpaymentmethod/delete") { call ->
        val card = call.body!!.jsonObject
        val methods = collection("paymentMethods")
        if (!methods.removeIf { it["paymentProvider"] == card["paymentProvider"] && it["cardIdentifier"] == card["cardIdentifier"] }) {
            throw StubBackend.Failure(404, "ENTITY_NOT_FOUND")
        }
        JsonObject(emptyMap())
    }
}
