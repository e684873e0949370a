/*
 * Payment event that carries an Adyen PaymentMethod, serialized under a fixed name through a
 * contextually registered PaymentMethod serializer.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.GooglePay")
class GooglePay(
    @Contextual
    val method: PaymentMethod
) : PaymentEvent()
