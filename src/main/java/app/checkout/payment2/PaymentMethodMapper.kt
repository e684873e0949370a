/*
 * Turns the raw Adyen JSON payload of PaymentMethods into an Adyen PaymentMethod through its
 * serializer; a null payload throws.
 */
package app.checkout.payment2

import com.adyen.checkout.components.core.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.json.JSONObject

internal abstract class PaymentMethodMapper {
    companion object {
        @JvmStatic
        fun toAdyenPaymentMethod(methods: PaymentMethods): PaymentMethod {
            return PaymentMethod.SERIALIZER.deserialize(JSONObject(methods.adyenPayload!!))
        }
    }
}
