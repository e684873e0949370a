/*
 * Order-creation result: a required state from three enum constants, and an order that is null
 * when the JSON omits it.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateOrderResponse(
    @SerialName("state") val state: CreateOrderState,
    @SerialName("order") val order: OrderInfo? = null,
) {
    enum class CreateOrderState { SUCCESS, SOLD_OUT, USER_BLOCKED }
}
