/*
 * The payment method kinds, as four plain enum values with no data.
 */
package com.app.tgtg.model.remote.payment

enum class PaymentType { CARD, IDEAL, PAYNOW, SATISPAY }
