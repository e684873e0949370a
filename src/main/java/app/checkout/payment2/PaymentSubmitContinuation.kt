/*
 * Submits an additional authorization for an item and handles the result on the payment view
 * model. On success it may fetch biometrics for card storage and then forwards the order id. With
 * no connection it schedules a DelayedPaymentCoroutine retry and keeps the job in delayedJob.
 * Other failures are posted to errorLiveData.
 */
package app.checkout.payment2

import app.checkout.payment.Thrown
import app.checkout.payment.ViewModelScopeKt
import app.checkout.payment.CoroutineLauncher
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import java.net.UnknownHostException

internal class PaymentSubmitContinuation(
    private val viewModel: PaymentViewModel,
    private val itemId: String,
    private val paymentProvider: PaymentProvider,
    private val authPayload: AuthorizationPayload
) {
    suspend fun run() {
        // isPaymentInProgress is false only while the request is outstanding; both outcomes set it
        // back to true.
        viewModel.isPaymentInProgress = false
        val result = viewModel.paymentRepository.authorizeAdditionallyV2(itemId, paymentProvider, authPayload)
        val error = result.exceptionOrNull()
        if (error == null) {
            val paymentResponse = result.getOrThrow()
            viewModel.isPaymentInProgress = true
            // Biometrics and the order id are handled only when shouldStoreCard accepts the
            // payment id. A null payment id or order id throws.
            if (viewModel.shouldStoreCard(paymentResponse.paymentId!!)) {
                if (authPayload.storePaymentCard) {
                    viewModel.paymentRepository
                        .getBiometricsV3(paymentId = paymentResponse.paymentId)
                        .onSuccess { viewModel.biometricsResponse = it }
                }
                viewModel.onOrderIdReceived(paymentResponse.orderId!!)
            }
        } else {
            viewModel.isPaymentInProgress = true
            val thrown = error
            if (thrown is UnknownHostException) {
                // No connection: retry the payment in a separate job
                viewModel.delayedJob = CoroutineLauncher.launch(
                    scope = ViewModelScopeKt.viewModelScope(viewModel),
                    block = DelayedPaymentCoroutine(viewModel, itemId, paymentProvider, authPayload, null)
                )
            } else {
                viewModel.errorLiveData().value = Thrown(thrown)
                return
            }
        }
    }
}
