/*
 * Request body holding a list of InternationalTaxInfo entries, encoded under the baskets key.
 */
package com.app.tgtg.model.remote.order.request

import app.checkout.payment.InternationalTaxInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateMultiPaymentRequest(@SerialName("baskets") val baskets: List<InternationalTaxInfo>)
