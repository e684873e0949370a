/*
 * Authorization for one payment method, bundling payload, provider and method id; all three are
 * required.
 */
package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Authorization(
    @SerialName("authorization_payload") val authorizationPayload: AuthorizationPayload,
    @SerialName("payment_provider") val paymentProvider: PaymentProvider,
    @SerialName("payment_method_id") val paymentMethodId: String,
)
