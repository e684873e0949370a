package app.checkout.payment2

import app.checkout.payment.Thrown
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.coroutines.delay

private suspend fun PaymentViewModel.delayedPayment(
    contractId: String,
    providerName: PaymentProvider,
    authorizationPayload: AuthorizationPayload
) {
    paymentInProgress = false
    // Waits 2500 ms before authorizing; paymentInProgress stays false until a result or an error
    // arrives.
    delay(2500)
    val payment = paymentRepository.authorizeAdditionally(
        contractId,
        providerName,
        authorizationPayload
    )
    val result = payment.getOrNull()
    if(result != null){
        paymentInProgress = true
        if(checkPaymentCard(result.paymentId)) {
            if (authorizationPayload.storePaymentCard == true) {
                paymentRepository.getUserProfile(result.paymentId).getOrNull()?.let {
                    biometricsResponse = it
                }
            }
            finishPayment(orderId = result.orderId)
        }
    }
    // A Result holds either a value or an exception, so only one of the two branches above runs.
    payment.exceptionOrNull()?.let {
        paymentInProgress = true
        thrown.value = Thrown(throwable = it)
    }
}
