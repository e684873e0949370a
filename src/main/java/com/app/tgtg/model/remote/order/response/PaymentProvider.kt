/*
 * Enum of two payment providers, written to and read from JSON by constant name.
 */
package com.app.tgtg.model.remote.order.response

enum class PaymentProvider { ADYEN, SATISPAY }
