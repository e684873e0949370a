/*
 * Reverse lookup response with no properties; an instance holds no data.
 */
package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

@Serializable
class ReverseLookupResponse
