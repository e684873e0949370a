/*
 * Loads an order by id, emits it and applies it to the view model, and launches saving its brief
 * form alongside. Orders offered for or delegated to collection also start collectAcceptedOrder in
 * its own coroutine. A failed load emits its error and lowers loading.
 */
package app.invitation

import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.launch

suspend fun loadOrder(viewModel: InvitationViewModel, orderId: String) {
    viewModel.loading.emit(true)

    val result = viewModel.orderRepository.getOrder(orderId)
    if (result.isFailure) {
        viewModel.getErrors().emit(result.exceptionOrNull() as Throwable)
        viewModel.loading.emit(false)
    } else {
        val order = result.getOrThrow()
        viewModel.orderUpdates.emit(order)
        if (order.state == OrderState.COLLECTION_OFFERED || order.state == OrderState.COLLECTION_DELEGATED) {
            viewModel.viewModelScope.launch {
                collectAcceptedOrder(viewModel, orderId)
            }
        }

        // redeemedByOther is only written for redeemed orders, and for other states it keeps its
        // previous value.
        if (order.state == OrderState.REDEEMED) {
            val redeemingUserId = order.redeemingUserId
            // True only when a different, known user redeemed the order
            viewModel.redeemedByOther = redeemingUserId != null && redeemingUserId != viewModel.getSession().currentUser().userId
        }

        val briefOrder = BriefOrder.orderToBriefOrder(viewModel.getSession().currentUser().userId, order)

        viewModel.viewModelScope.launch {
            saveBriefOrder(viewModel, briefOrder)
        }
        viewModel.applyOrder(order)
        viewModel.loading.emit(false)
    }
}
