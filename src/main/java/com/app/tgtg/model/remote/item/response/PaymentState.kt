/*
 * Three payment states, PENDING, CAPTURED and REFUNDED, encoded by name.
 */
package com.app.tgtg.model.remote.item.response

enum class PaymentState { PENDING, CAPTURED, REFUNDED }
