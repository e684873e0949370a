/*
 * Response wrapping the list of items returned for an item list request.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class ListItemResponse(val items: List<BasicItem>)
