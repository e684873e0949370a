/*
 * Emits the current order with the new itemCount, marked as quantity change pending, with
 * totalPrice cleared; a null order emits null.
 */
package app.invitation

internal suspend fun InvitationViewModel.updateItemCount(itemCount: Int) {
    val order = orderState.value
    val updatedOrder = order?.copy(quantityChangePending = true, totalPrice = null, itemCount = itemCount)
    orderUpdates.emit(updatedOrder)
}
