/*
 * Emits false on the view model's waiting flow to clear that flag.
 */
package app.invitation

suspend fun clearWaitingFlag(viewModel: InvitationViewModel) {
    viewModel.waiting.emit(false)
}
