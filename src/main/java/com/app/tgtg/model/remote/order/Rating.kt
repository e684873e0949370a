/*
 * Serializable data class holding one integer, encoded under the rating key.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rating(@SerialName("rating") val rating: Int)
