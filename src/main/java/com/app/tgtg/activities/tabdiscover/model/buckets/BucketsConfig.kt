/*
 * Builds, for a user type, the list of supported buckets that the discover request sends.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.SupportedBucket

/** The buckets the discover tab can show; the action bucket comes first. */
object BucketsConfig {
    /**
     * Returns a new list on every call, so a caller can change it without affecting others.
     */
    fun forUserType(userType: UserType): ArrayList<SupportedBucket> = when (userType) {
        // USER is the only branch. ACTION carries seven display types, while ITEM, HEADER and
        // STORE are given no display-type list.
        UserType.USER -> arrayListOf(
            SupportedBucket(
                "ACTION",
                arrayListOf(
                    BucketDisplayType.STORE_REFERRAL, BucketDisplayType.DELIVERY_TAB, BucketDisplayType.CAROUSEL,
                    BucketDisplayType.JOB_APPLICATION, BucketDisplayType.RATE_ORDER,
                    BucketDisplayType.DYNAMIC_PRICE, BucketDisplayType.DONATION,
                ),
            ),
            SupportedBucket("ITEM"),
            SupportedBucket("HEADER"),
            SupportedBucket("STORE"),
        )
    }
}
