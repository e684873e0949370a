/*
 * Retries additional authorization after a 2.5 second pause, the path submitPayment takes after an
 * UnknownHostException. When paymentMethods is empty, a successful result goes through the card
 * check, optional biometrics and finishPayment; otherwise the order is reloaded by its id. Any
 * error here is published to thrown and never launches another retry.
 */
package app.checkout.payment2

import app.checkout.payment.Thrown
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.coroutines.delay

suspend fun PaymentViewModel.paymentRetry(
    itemId: String,
    paymentProvider: PaymentProvider,
    authorizationPayload: AuthorizationPayload
) {
    paymentInProgress = false
    delay(2500)
    paymentRepository.authorizeAdditionally(
        itemId,
        paymentProvider,
        authorizationPayload
    ).let { payment ->
        val result = payment.getOrNull()
        if(result != null){
            paymentInProgress = true
            if(paymentMethods.isEmpty()){
                if(checkPaymentCard(result.paymentId)) {
                    if (authorizationPayload.storePaymentCard == true) {
                        paymentRepository.getBiometricsV4(result.paymentId).getOrNull()?.let {
                            biometricsResponse = it
                        }
                    }
                    finishPayment(orderId = result.orderId)
                }
            }else{
                loadOrder(result.orderId)
            }
        }
        payment.exceptionOrNull()?.let {
            paymentInProgress = true
            thrown.value = Thrown(throwable = it)
        }
    }
}
