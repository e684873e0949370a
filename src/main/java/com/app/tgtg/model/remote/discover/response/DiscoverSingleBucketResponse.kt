/*
 * Wraps the single bucket returned for a one-bucket request.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
class DiscoverSingleBucketResponse(val bucket: DiscoverBucket)
