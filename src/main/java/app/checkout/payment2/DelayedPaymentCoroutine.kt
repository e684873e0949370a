/*
 * Waits 2.5 seconds, then requests additional authorization again; on success it checks the card,
 * may fetch biometrics, and finishes the payment, and on failure it publishes the error to thrown.
 * paymentInProgress is false during the attempt and set back to true once a result or an error
 * arrives. The class below wraps the same call as a suspend lambda that takes a CoroutineScope, so
 * it can serve as a coroutine body.
 */
package app.checkout.payment2

import app.checkout.payment.Thrown
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun PaymentViewModel.delayedPayment(
    itemId: String,
    paymentProvider: PaymentProvider,
    authorizationPayload: AuthorizationPayload
) {
    paymentInProgress = false
    delay(2500)
    val payment = paymentRepository.authorizeAdditionally(
        itemId,
        paymentProvider,
        authorizationPayload
    )
    val result = payment.getOrNull()
    if(result != null){
        paymentInProgress = true
        if(checkPaymentCard(result.paymentId)) {
            // Biometrics are fetched only when the payload asked to store the card, and a failed
            // fetch leaves biometricsResponse as it was.
            if (authorizationPayload.storePaymentCard == true) {
                paymentRepository.getBiometricsV3(result.paymentId).getOrNull()?.let {
                    biometricsResponse = it
                }
            }
            finishPayment(orderId = result.orderId)
        }
    }
    payment.exceptionOrNull()?.let {
        paymentInProgress = true
        thrown.value = Thrown(throwable = it)
    }
}

/** The payment retried once the connection may be back. */
internal class DelayedPaymentCoroutine(
    private val viewModel: PaymentViewModel,
    private val itemId: String,
    private val paymentProvider: PaymentProvider,
    private val authorizationPayload: AuthorizationPayload,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedPayment(itemId, paymentProvider, authorizationPayload)
}
