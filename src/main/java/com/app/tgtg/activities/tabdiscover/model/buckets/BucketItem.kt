package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** One entry of the discover list: a server bucket or a card built from one. */
interface BucketItem {
    /** The bucket this entry shows, for the entries that show one. */
    val content: DiscoverBucket? get() = null
}

class BucketItemHolder(val bucket: DiscoverBucket) : BucketItem

class SoldOutHeaderBucket(val bucket: DiscoverBucket, val isSoldOut: Boolean) : BucketItem

class NotLiveHereBucket(val bucket: DiscoverBucket) : BucketItem

class NothingNearbyBucket(val bucket: DiscoverBucket) : BucketItem

class StoreBucket(val bucket: DiscoverBucket) : BucketItem {
    override val content get() = bucket
}

class UserReferralBucket(val daysSinceShareByDate: Int, val daysUntilShareByDate: Int) : BucketItem

class StoreReferralBucket(val bucket: DiscoverBucket, val storeReferralUrl: String) : BucketItem

class DeliveryTabBucket : BucketItem {
    var bucket: DiscoverBucket? = null
}

class CarouselBucket(val items: ArrayList<BucketItem>) : BucketItem

class JobApplicationBucket(val bucket: DiscoverBucket) : BucketItem

class RateOrderBucket(val bucket: DiscoverBucket) : BucketItem

class DynamicPriceBucket(val bucket: DiscoverBucket) : BucketItem

class DonationBucket(val bucket: DiscoverBucket) : BucketItem
