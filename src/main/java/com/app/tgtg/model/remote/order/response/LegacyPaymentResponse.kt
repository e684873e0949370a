/*
 * Payment result with payment and order id strings, each null when the JSON omits it.
 */
package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LegacyPaymentResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
)
