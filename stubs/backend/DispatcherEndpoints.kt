/* Stand-in backend (see StubBackend.kt): the saved payment methods (list, delete a card), support requests, logout, active and used vouchers and the delivery address. */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
    route("POST", "/api/support/v2/consumer/") { call ->
        val requests = collection("supportRequests")
        val id = "sr${requests.size + 1}"
        requests += JsonObject(call.body!!.jsonObject + ("supportRequestId" to JsonPrimitive(id)))
        buildJsonObject { put("supportRequestId", id) }
    }
    route("POST", "/api/auth/v4/logout") { JsonObject(emptyMap()) }
    route("POST", "/api/voucher/v4/active") { buildJsonObject { put("vouchers", JsonArray(collection("vouchers"))) } }
    route("POST", "/api/voucher/v4/used") { buildJsonObject { put("vouchers", JsonArray(collection("usedVouchers"))) } }
    route("POST", "/api/user/v2/updateDeliveryAddress") { call ->
        collection("addresses").add(0, call.body!!.jsonObject["address"]!!.jsonObject)
        JsonObject(emptyMap())
    }
}
