/*
 * Has no SerialName annotations, so the JSON keys are the Kotlin property names.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

@Serializable
class SavedPaymentMethod(val paymentProvider: String, val cardIdentifier: String)
