/*
 * Enum of two provider types, written to and read from JSON by constant name.
 */
package com.app.tgtg.model.remote.order.response

enum class ProviderType { ADYEN, ADYEN_SAVED_PAYMENT }
