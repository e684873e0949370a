/*
 * A rating of one order: overall, quality and quantity ratings, free feedback, a buy-again answer
 * and an NPS rating. Each is nullable and sent under a snake_case key.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderRatingItem(
    @SerialName("overall_rating") val overallRating: Rating?,
    @SerialName("quality_rating") val qualityRating: Rating?,
    @SerialName("quantity_rating") val quantityRating: Rating?,
    @SerialName("feedback") val feedback: String?,
    @SerialName("would_buy_again") val wouldBuyAgain: Boolean?,
    @SerialName("nps_rating") val npsRating: NpsRating?
)
