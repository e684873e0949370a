/*
 * List of saved payment methods, which defaults to an empty list when the JSON omits it.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

@Serializable
class SavedPaymentMethodsResponse(val paymentMethods: List<SavedPaymentMethod> = emptyList())
