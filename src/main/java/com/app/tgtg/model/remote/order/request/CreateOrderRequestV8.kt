/*
 * Request body with a required item count and a nullable delivery code, encoded as item_count and
 * delivery_code.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateOrderRequestV8(
    @SerialName("item_count") val itemCount: Int,
    @SerialName("delivery_code") val deliveryCode: String?,
)
