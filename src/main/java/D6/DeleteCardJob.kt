/*
 * A coroutine job that asks the API to delete a saved card and, only on success, removes the
 * matching method from the view model's savedMethods flow.
 */
package D6

import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes the saved card of [request]; on success [method] leaves the list. */
class DeleteCardJob(val viewModel: PaymentOptionsViewModel, val request: DeleteCardRequest, val method: SavedPaymentMethod, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Subtraction builds a new list without the first element equal to method, so the flow
        // emits a new value; a failed delete leaves the list unchanged.
        viewModel.apiClient.deleteCard(request).onSuccess { viewModel.savedMethods.value = viewModel.savedMethods.value - method }
    }
}
