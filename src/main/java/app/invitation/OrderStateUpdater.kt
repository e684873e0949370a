/*
 * Refreshes one order through the view model. It raises the loading flag, fetches the order by id,
 * and on success publishes the order and then its state before lowering the flag. On failure it
 * emits the exception to the error collector and lowers the flag.
 */
package app.invitation

import com.app.tgtg.model.remote.order.Order

internal class OrderStateUpdater(
    private val viewModel: InvitationViewModel,
    private val order: Order,
) {
    suspend operator fun invoke() {
        // Set before the suspending fetch so the loading flag stays raised for the whole request.
        viewModel.loadingCollector.value = true
        val result = viewModel.orderRepository.fetchOrder(order.orderId)
        if (result.isSuccess) {
            result.getOrNull()?.let { order ->
                viewModel.orderCollector.value = order
                viewModel.stateCollector.value = order.state
                viewModel.loadingCollector.value = false
            }
        } else {
            result.exceptionOrNull()?.let { viewModel.errorCollector.emit(it) }
            viewModel.loadingCollector.value = false
        }
    }
}
