/*
 * Serializable payment event wrapping an Adyen PaymentMethod.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * PaymentMethod is Contextual, so serialization fails unless the SerializersModule supplies a
 * serializer for it at runtime.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Blik")
class Blik(
    @Contextual val method: PaymentMethod
) : PaymentEvent()
