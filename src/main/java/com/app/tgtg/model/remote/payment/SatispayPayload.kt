/*
 * Holds one required token; deserialize parses a JSON string with ApiClient.json and throws a
 * SerializationException on malformed input.
 */
package com.app.tgtg.model.remote.payment

import api.ApiClient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SatispayPayload(@SerialName("token") val token: String) {
    companion object {
        fun deserialize(payload: String): SatispayPayload = ApiClient.json.decodeFromString(serializer(), payload)
    }
}
