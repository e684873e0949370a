/*
 * Request body for one page of a single bucket, filled by the chosen filler type.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
class DiscoverSingleBucketRequest(
    val userLocation: LatLngInfo,
    val radius: Double,
    val paging: SingleBucketPaging,
    val fillerType: BucketFillerType,
)

/**
 * The page number and page size have no defaults.
 */
@Serializable
class SingleBucketPaging(val page: Int, val size: Int)

enum class BucketFillerType { RECOMMENDATIONS }
