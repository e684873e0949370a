/*
 * Nulls the selected invitation first, so selection-flag collectors see it cleared.
 */
package app.invitation

suspend fun clearSelectedInvitation(viewModel: InvitationViewModel) {
    viewModel.selectedInvitation = null
    viewModel.selectionFlag.emit(false)
}
