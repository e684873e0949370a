/*
 * Request body with a required item id and a nullable delivery code, encoded under the snake_case
 * keys item_id and delivery_code.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryInfoRequest(
    @SerialName("item_id") val itemId: String,
    @SerialName("delivery_code") val deliveryCode: String?,
)
