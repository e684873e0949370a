/*
 * Sends the additional authorization request at once and routes the outcome. On success it either
 * completes the card payment or reloads the order, depending on whether paymentMethods is empty. A
 * failure caused by UnknownHostException launches paymentRetry in viewModelScope; any other
 * failure is published to thrown.
 */
package app.checkout.payment2

import androidx.lifecycle.viewModelScope
import app.checkout.payment.Thrown
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal suspend fun PaymentViewModel.submitPayment(
    itemId: String,
    paymentProvider: PaymentProvider,
    authorizationPayload: AuthorizationPayload
) {
    // It stays false for the whole request, and both the success and failure branches set it back
    // to true.
    paymentInProgress = false
    paymentRepository.authorizeAdditionally(
        itemId,
        paymentProvider,
        authorizationPayload
    ).let { payment ->
        val result = payment.getOrNull()
        if(result != null){
            paymentInProgress = true
            paymentSubmitting = false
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
            when (it) {
                // No connection: try again after a short delay
                is UnknownHostException -> {
                    // The retry is launched rather than awaited, so submitPayment returns while
                    // the retry waits; retryJob keeps a handle to the running retry.
                    retryJob = viewModelScope.launch {
                        paymentRetry(itemId, paymentProvider, authorizationPayload)
                    }
                }
                else -> {
                    thrown.value = Thrown(throwable = it)
                }
            }
        }
    }
}
