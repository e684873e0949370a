/*
 * Response wrapping the basic items of a manufacturer item request.
 */
package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItemsResponse(val items: List<BasicItem>)
