/*
 * Response listing the discover buckets; the availability status may be absent.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
class DiscoverAllBucketsResponse(val discoverBuckets: List<DiscoverBucket>, val itemAvailabilityStatus: String? = null)
