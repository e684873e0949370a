/*
 * Loads the payment methods for the current item and publishes them. The request is bracketed by
 * loadingState true and false. A null list is not emitted, and repository failures go to
 * errorState.
 */
package app.checkout.payment2

import app.checkout.payment.CoroutineLauncher
import com.app.tgtg.model.remote.item.response.BasicItem

internal class LoadPaymentMethodsContinuation(
    private val viewModel: CheckoutViewModel
) {
    suspend fun run() {
        viewModel.loadingState.emit(true)
        val item: BasicItem? = viewModel.currentItem()
        // With no item, an "item null" exception is sent to errorState and the request is skipped.
        if (item == null) {
            viewModel.errorState().emit(Exception("item null"))
            return
        }
        val itemId = item.information.itemId
        val result = viewModel.paymentRepository.getPaymentMethodsV2(
            itemId = itemId,
            request = CoroutineLauncher.buildPaymentMethodsRequest()
        )
        val error = result.exceptionOrNull()
        if (error == null) {
            val paymentMethods = result.getOrThrow().paymentMethods
            if (paymentMethods != null) {
                viewModel.paymentMethodsState.emit(paymentMethods)
            }
        }
        if (error != null) {
            viewModel.errorState().emit(error)
        }
        // Loading is cleared whether the request succeeded or failed.
        viewModel.loadingState.emit(false)
    }
}
