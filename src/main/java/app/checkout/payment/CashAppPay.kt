/*
 * Serializable payment event wrapping an Adyen PaymentMethod.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Needs a contextual PaymentMethod serializer registered in the SerializersModule, or encoding
 * throws.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.CashAppPay")
class CashAppPay(
    @Contextual val method: PaymentMethod
) : PaymentEvent()
