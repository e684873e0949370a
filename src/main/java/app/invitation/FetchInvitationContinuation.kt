/*
 * Reloads the invitation whose id the invitation state holds, and returns at once if that is null.
 * On success it emits the invitation and starts onInvitationLoaded in a new coroutine without
 * waiting for it.
 */
package app.invitation

import androidx.lifecycle.viewModelScope
import api.ApiException
import tracking.EventAction
import kotlinx.coroutines.launch

suspend fun fetchInvitation(viewModel: InvitationViewModel) {
    val id = viewModel.invitationState.value?.id ?: return
    viewModel.loading.emit(true)

    val result = viewModel.getInvitationRepository().getInvitation(id)
    if (result.isSuccess) {
        val invitation = result.getOrThrow()
        viewModel.getInvitationUpdates().emit(invitation)
        viewModel.viewModelScope.launch {
            onInvitationLoaded(viewModel)
        }
    } else {
        val error = result.exceptionOrNull() as Throwable
        // An UNAUTHORIZED ApiException raises the unauthorized flag and reports the error screen
        // instead of using the error flow.
        if (error !is ApiException || error.errorCode != "UNAUTHORIZED") {
            viewModel.getErrors().emit(error)
        } else {
            viewModel.getUnauthorized().emit(true)
            viewModel.showScreen(EventAction.SCREEN_ERROR_INVITATION_RECEIVED, null)
        }
        // The loading flag is only reset here when the request failed
        viewModel.loading.emit(false)
    }
}
