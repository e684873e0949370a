/*
 * Item details where only itemId is required; name and description are optional in the JSON.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
class BasicItemInformation(val itemId: String, val name: String = "", val description: String = "")
