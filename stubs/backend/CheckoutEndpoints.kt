/*
 * Stand-in backend (see StubBackend.kt): the checkout and payment endpoints. An order takes stock
 * from its item; its payment's state follows the authorizations sent (a card is authorized, other
 * methods first ask for an extra step, whose details then authorize, cancel or refuse it) and is
 * captured once an authorized status has been read. A payment method or item of the data file
 * with a "payment_state" (and "failure_reason") gives the state of its payment's first
 * authorization instead: AUTHORIZATION_PENDING, REAUTHORIZATION_REQUIRED or FAILED, say.
 */
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The extra step that each payment method type asks for before it is authorized. */
private val actions = mapOf(
    "ideal" to """{"type":"redirect","url":"https://bank.example/pay/%s"}""",
    "paynow" to """{"type":"qrCode","qrCodeData":"pay:%s"}""",
    "cartebancaire" to """{"type":"threeDS2Challenge","token":"challenge-%s"}""",
)

internal fun StubBackend.checkoutEndpoints() {
    fun itemIndex(id: String) = collection("items").indexOfFirst { it.itemId() == id }
        .takeIf { it >= 0 } ?: throw StubBackend.Failure(404, "ENTITY_NOT_FOUND")
    fun item(id: String) = collection("items")[itemIndex(id)]

    route("POST", "/api/item/v8/([^/]+)") { item(it.params[0]) }
    route("POST", "/api/user/v2/getDeliveryInfo") {
        buildJsonObject { collection("addresses").firstOrNull()?.let { put("default_delivery_address", it) } }
    }
    route("POST", "/api/item/v8/([^/]+)/getDeliveryAddressInfo") { buildJsonObject { put("addresses", JsonArray(collection("addresses").toList())) } }
    route("POST", "/api/paymentMethod/v2/item/([^/]+)") {
        item(it.params[0])
        buildJsonObject { put("payment_methods", JsonArray(collection("payment_methods").toList())) }
    }
    route("POST", "/api/item/v8/([^/]+)/getExtendedPriceSpecifications") { call ->
        val item = item(call.params[0])
        val limit = item.str("userPurchaseLimit")?.toInt() ?: Int.MAX_VALUE
        buildJsonObject {
            put("total_voucher_amount_available", item["price"]!!.jsonPrimitive.int * call.body!!.jsonObject["quantity"]!!.jsonPrimitive.int)
            put("max_item_quantity_count", minOf(item["itemsAvailable"]!!.jsonPrimitive.int, limit))
        }
    }
    route("POST", "/api/order/v8/create/([^/]+)") { call ->
        val index = itemIndex(call.params[0])
        val item = collection("items")[index]
        val count = call.body!!.jsonObject["item_count"]!!.jsonPrimitive.int
        val stock = item["itemsAvailable"]!!.jsonPrimitive.int
        if (stock < count) return@route buildJsonObject { put("state", "SOLD_OUT") }
        collection("items")[index] = JsonObject(item + ("itemsAvailable" to JsonPrimitive(stock - count)))
        val order = buildJsonObject {
            put("order_id", "o${collection("orders").size + 1}")
            put("item_id", call.params[0])
            put("item_count", count)
        }
        collection("orders") += order
        buildJsonObject { put("state", "SUCCESS"); put("order", order) }
    }
    // The app authorizes with the item's id (its latest order) and follows the payment by its own id.
    route("POST", "/api/payment/v[34]/([^/]+)/additionalAuthorization") { call ->
        val body = call.body!!.jsonObject
        val payload = Json.parseToJsonElement(body["authorization_payload"]!!.jsonObject.str("payload")!!).jsonObject
        val order = collection("orders").lastOrNull { it.str("item_id") == call.params[0] || it.str("order_id") == call.params[0] }
            ?: throw StubBackend.Failure(404, "ENTITY_NOT_FOUND")
        val payments = collection("payments")
        val existing = payments.indexOfFirst { it.str("order_id") == order.str("order_id") }
        val paymentId = if (existing >= 0) payments[existing].str("payment_id")!! else "p${payments.size + 1}"
        val type = payload["paymentMethod"]?.jsonObject?.str("type")
        val result = payload["details"]?.jsonObject?.str("resultCode")
        val action = actions[type]?.format(paymentId)
        val outcome = collection("payment_methods")
            .firstOrNull { "payment_state" in it && it.str("adyen_payload")?.let(Json::parseToJsonElement) == payload["paymentMethod"] }
            ?: collection("items").firstOrNull { "payment_state" in it && it.itemId() == order.str("item_id") }
        val (state, reason) = when {
            result != null -> when (result) {
                "Authorised" -> "AUTHORIZED" to null
                "Cancelled" -> "USER_ABORTED" to null
                else -> "FAILED" to result.uppercase()
            }
            existing < 0 && outcome != null -> outcome.str("payment_state")!! to outcome.str("failure_reason")
            body.str("payment_provider") == "SATISPAY" -> "ADDITIONAL_AUTHORIZATION_REQUIRED" to null
            type == "scheme" -> "AUTHORIZED" to null
            action != null -> "ADDITIONAL_AUTHORIZATION_REQUIRED" to null
            else -> "FAILED" to "UNSUPPORTED_PAYMENT_METHOD"
        }
        val payment = buildJsonObject {
            put("payment_id", paymentId)
            put("order_id", order.str("order_id"))
            put("state", state)
            put("payment_provider", body.str("payment_provider"))
            reason?.let { put("failure_reason", it) }
            if (state == "ADDITIONAL_AUTHORIZATION_REQUIRED") {
                put("payload", if (body.str("payment_provider") == "SATISPAY") """{"token":"satispay-$paymentId"}""" else action)
            }
        }
        if (existing >= 0) payments[existing] = payment else payments += payment
        payment
    }
    route("POST", "/api/payment/v4/([^/]+)") { call ->
        val index = find("payments", "payment_id", call.params[0])
        val payment = collection("payments")[index]
        if (payment.str("state") == "AUTHORIZED") {
            collection("payments")[index] = JsonObject(payment + ("state" to JsonPrimitive("CAPTURED")))
        }
        payment
    }
    route("POST", "/api/payment/v[34]/([^/]+)/biometrics") { call ->
        collection("payments")[find("payments", "payment_id", call.params[0])]
    }
}
