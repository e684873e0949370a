/*
 * Payment event holding a string payload, with the same shape as PayloadOperation.
 */
package app.checkout.payment

import kotlinx.serialization.Serializable

/**
 * Without a SerialName, its fully qualified class name is its serialized label.
 */
@Serializable
class PayloadOperationAlt(
    val payload: String
) : PaymentEvent()
