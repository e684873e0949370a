/*
 * Serializable payment event holding a PaymentMethods value.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized label independent of this class's package and name.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Charity")
class Charity(val method: PaymentMethods) : PaymentEvent()
