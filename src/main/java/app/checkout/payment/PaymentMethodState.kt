/*
 * Serializable payment event that pairs a contextually serialized Adyen PaymentMethod with a
 * selection flag; the public constructor only swaps the argument order.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodState private constructor(
    @Contextual
    val method: PaymentMethod,
    val isSelected: Boolean
) : PaymentEvent() {
    constructor(isSelected: Boolean, method: PaymentMethod) : this(method, isSelected)
}
