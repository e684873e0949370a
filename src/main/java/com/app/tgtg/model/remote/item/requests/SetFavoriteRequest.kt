/*
 * Request body carrying the favorite flag to set for an item.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
class SetFavoriteRequest(val isFavorite: Boolean)
