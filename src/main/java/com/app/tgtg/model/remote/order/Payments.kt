/*
 * One payment of an order: the payment id, order id and state are required, while payload,
 * provider and failure reason may be null or absent.
 */
package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Payments(
    @SerialName("payment_id") val paymentId: String,
    @SerialName("order_id") val orderId: String,
    @SerialName("state") val state: PaymentStatus,
    @SerialName("payload") val payload: String? = null,
    @SerialName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @SerialName("failure_reason") val failureReason: String? = null,
)
