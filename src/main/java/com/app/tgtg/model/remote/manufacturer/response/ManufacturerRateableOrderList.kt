/*
 * Rateable manufacturer orders that round-trip through a JSON string using the shared
 * ApiClient.json instance.
 */
package com.app.tgtg.model.remote.manufacturer.response

import api.ApiClient
import kotlinx.serialization.Serializable

@Serializable
class ManufacturerRateableOrder(val orderId: String? = null, val itemName: String? = null)

@Serializable
class ManufacturerRateableOrderList(val manufacturerRatableOrderList: List<ManufacturerRateableOrder>?) {
    fun toJson() = ApiClient.json.encodeToString(serializer(), this)

    companion object {
        // Any decoding failure, such as malformed or mismatched JSON, returns null instead of
        // throwing.
        fun fromJson(json: String): ManufacturerRateableOrderList? = runCatching { ApiClient.json.decodeFromString(serializer(), json) }.getOrNull()
    }
}
