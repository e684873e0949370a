package resume

import com.app.tgtg.model.remote.payment.PaymentMethods

/** What is needed to pick a payment up again after the user comes back from a redirect. */
class ResumePaymentData(
    val initTime: Long,
    val orderId: String,
    val paymentId: String,
    val selectedPaymentMethod: PaymentMethods,
    val hasBeenRedirected: Boolean,
)
