/*
 * Emits false on the view model's queued flow to clear that flag.
 */
package app.invitation

suspend fun clearQueueFlag(viewModel: InvitationViewModel) {
    viewModel.queued.emit(false)
}
