/*
 * Reports a missing order id by emitting a NullPointerException to errorFlow.
 */
package app.invitation

internal suspend fun InvitationViewModel.reportOrderIdNull() {
    errorFlow.emit(NullPointerException("OrderId is null"))
}
