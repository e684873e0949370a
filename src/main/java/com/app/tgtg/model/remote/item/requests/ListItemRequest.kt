/*
 * Item list request; favoritesOnly stays false unless it is set explicitly.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
class ListItemRequest(val favoritesOnly: Boolean = false)
