package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class SatispayPayload(@SerialName("token") val token: String) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun deserialize(payload: String): SatispayPayload = json.decodeFromString(serializer(), payload)
    }
}
