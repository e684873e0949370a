/*
 * An authorization payload string plus a store_payment_card flag that is false when omitted.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AuthorizationPayload(
    @SerialName("payload") val payload: String,
    @SerialName("store_payment_card") val storePaymentCard: Boolean = false,
)
