/*
 * Serializable payment event carrying a PaymentMethods value.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name stays fixed even if the class is renamed or moved.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Biometrics")
class Biometrics(val method: PaymentMethods) : PaymentEvent()
