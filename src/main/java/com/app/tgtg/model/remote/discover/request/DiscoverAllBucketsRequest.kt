/*
 * Request body for fetching all discover buckets around a position, together with the supported
 * bucket types and the filter and display options.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketDisplayType
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/**
 * requestedCoordinates and forceRefresh may be null, while currentCoordinates is required;
 * clockFormatIs24h is sent as a String, not a Boolean.
 */
@Serializable
class DiscoverAllBucketsRequest(
    val currentCoordinates: LatLngInfo,
    val requestedCoordinates: LatLngInfo?,
    val distance: Double,
    val supportedBuckets: List<SupportedBucket>,
    val extraFilters: ExtraFilters,
    val extraDisplays: ExtraDisplays,
    val utcOffset: String,
    val clockFormatIs24h: String,
    val forceRefresh: Boolean?,
)

/** A bucket type the app can show; null display types means all of that type. */
@Serializable
class SupportedBucket(val bucketType: String, val displayTypes: ArrayList<BucketDisplayType>? = null)

@Serializable
class ExtraFilters(val itemAvailabilityVisibility: String?)

@Serializable
class ExtraDisplays(val acceptingNowOnly: Boolean)
