/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodsRequest
