/* Stand-in backend (see StubBackend.kt): the order and invitation endpoints of the order screen.
 * The data file's "user" holds the signed-in user ({"user_id", "region"}); without one the
 * invitation endpoints answer UNAUTHORIZED. */
package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal fun StubBackend.invitationEndpoints() {
    route("POST", "/api/order/v7/([^/]+)") { call ->
        buildJsonObject { put("order", collection("orders")[find("orders", "order_id", call.params[0])]) }
    }
    route("POST", "/api/invitation/v1/order/([^/]+)") { call ->
        try {
            invitation("related_entity_id", call.params[0])
        } catch (e: StubBackend.Failure) {
            if (e.code != "ENTITY_NOT_FOUND") throw e
            find("orders", "order_id", call.params[0]) // an order of the data without an invitation has none
            JsonNull
        }
    }
    route("POST", "/api/invitation/v1/([^/]+)/accept") { call ->
        val invitations = collection("invitations")
        val index = invitations.indexOf(invitation("external_id", call.params[0]))
        invitations[index] = JsonObject(invitations[index] + ("state" to JsonPrimitive("ACCEPTED")))
        invitations[index]
    }
}

/** The invitation whose [key] is [id], as the signed-in user may see it. */
private fun StubBackend.invitation(key: String, id: String): JsonObject {
    val user = collection("user").firstOrNull() ?: throw StubBackend.Failure(401, "UNAUTHORIZED")
    val invitation = collection("invitations")[find("invitations", key, id)]
    if (invitation["region"] != user["region"]) throw StubBackend.Failure(404, "ENTITY_NOT_FOUND_IN_REGION")
    return invitation
}
