/*
 * Holds the discover entries and their availability status; add appends to that same list.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

class DiscoverBucketsResult(val buckets: ArrayList<BucketItem>, val itemAvailabilityStatus: String?) {
    fun add(item: BucketItem) {
        buckets.add(item)
    }
}
