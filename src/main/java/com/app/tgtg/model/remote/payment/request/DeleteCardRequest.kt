/*
 * Uses the same two property-name keys as SavedPaymentMethod, with no SerialName annotations.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.Serializable

@Serializable
class DeleteCardRequest(val paymentProvider: String, val cardIdentifier: String)
