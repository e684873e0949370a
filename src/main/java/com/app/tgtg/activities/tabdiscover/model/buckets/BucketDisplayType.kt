/*
 * The display kinds of discover buckets; BucketsConfig requests all except USER_REFERRAL.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

enum class BucketDisplayType {
    USER_REFERRAL, STORE_REFERRAL, DELIVERY_TAB, CAROUSEL, JOB_APPLICATION, RATE_ORDER, DYNAMIC_PRICE, DONATION
}
