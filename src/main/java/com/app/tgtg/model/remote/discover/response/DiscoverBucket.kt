/*
 * A discover bucket decoded from JSON. It can nest further buckets in actions and keeps donation
 * as a raw JSON object.
 */
package com.app.tgtg.model.remote.discover.response

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
class DiscoverBucket(
    val bucketType: String,
    val displayType: String,
    val items: ArrayList<BasicItem>? = null,
    val actions: List<DiscoverBucket>? = null,
    val ratingOrder: RatingOrder? = null,
    val donation: JsonObject? = null,
) : BucketItem {
    /**
     * Transient flags are skipped by serialization and start false after decoding; other code must
     * set them afterwards.
     */
    @Transient var useTitleNewBadge = false
    @Transient var isManufacturer = false

    fun setIsManufacturer(value: Boolean) {
        isManufacturer = value
    }
}

@Serializable
class RatingOrder(val orderId: String)
