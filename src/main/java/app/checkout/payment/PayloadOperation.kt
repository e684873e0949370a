/*
 * Payment event holding a string payload.
 */
package app.checkout.payment

import kotlinx.serialization.Serializable

/**
 * Without a SerialName, it is serialized under its fully qualified class name.
 */
@Serializable
class PayloadOperation(
    val payload: String
) : PaymentEvent()
