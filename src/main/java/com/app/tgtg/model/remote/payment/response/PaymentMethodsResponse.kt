/*
 * List of PaymentMethods under the payment_methods key; it is null rather than empty when the key
 * is absent.
 */
package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodsResponse(@SerialName("payment_methods") val paymentMethods: List<PaymentMethods>? = null)
