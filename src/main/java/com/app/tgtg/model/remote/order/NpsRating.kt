/*
 * Score and comment, either of which may be null; as a data class it compares by both.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpsRating(@SerialName("score") val score: Int?, @SerialName("comment") val comment: String?)
