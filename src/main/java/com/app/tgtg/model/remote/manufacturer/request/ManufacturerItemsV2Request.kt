/*
 * Manufacturer items request carrying a search query, which is optional.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItemsV2Request(val searchQuery: String = "")
