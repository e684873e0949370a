/*
 * Refreshes an invitation by order id, emitting it on success or its exception on the error flow
 * on failure. An accepted invitation also marks the current order collection-delegated, saves it
 * and emits it. Loading is lowered on both paths.
 */
package app.invitation

import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState

suspend fun collectAcceptedOrder(viewModel: InvitationViewModel, orderId: String) {
    viewModel.loading.emit(true)

    val result = viewModel.getInvitationRepository().refreshInvitation(orderId)
    if (result.isSuccess) {
        val invitation = result.getOrThrow()
        if (invitation.state == InvitationState.ACCEPTED) {
            val order = viewModel.orderState.value
            // With no current order, only the invitation is emitted.
            if (order != null) {
                val updatedOrder = order.copy(state = OrderState.COLLECTION_DELEGATED)
                viewModel.orderRepository.updateOrder(updatedOrder)
                viewModel.orderUpdates.emit(updatedOrder)
            }
        }
        viewModel.getInvitationUpdates().emit(invitation)
    } else {
        viewModel.getErrors().emit(result.exceptionOrNull() as Throwable)
    }
    viewModel.loading.emit(false)
}
