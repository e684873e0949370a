/* Stand-in backend (see StubBackend.kt): rating an order (InvitationEndpoints.kt gets an order). */
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

internal fun StubBackend.orderEndpoints() {
    route("POST", "/api/order/v7/([^/]+)/rate") { call ->
        val orders = collection("orders")
        val index = find("orders", "order_id", call.params[0])
        orders[index] = JsonObject(orders[index] + ("rating" to call.body!!))
        buildJsonObject { }
    }
}
