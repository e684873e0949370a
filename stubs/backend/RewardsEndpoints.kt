/* Stand-in backend (see StubBackend.kt): the special-rewards endpoints. */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal fun StubBackend.rewardsEndpoints() {
    route("POST", "/api/user/rewards") {
        buildJsonObject { put("rewards", JsonArray(collection("rewards").toList())) }
    }
    route("POST", "/api/user/rewards/([^/]+)/redeem") { call ->
        val rewards = collection("rewards")
        val index = find("rewards", "reward_id", call.params[0])
        rewards[index] = JsonObject(rewards[index] + ("status" to JsonPrimitive("REDEEMED")))
        rewards[index]
    }
}
