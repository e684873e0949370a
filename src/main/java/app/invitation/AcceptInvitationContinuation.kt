/*
 * Accepts an invitation through the order repository. On success it clears the pending flag,
 * publishes the order, refreshes it in the background and logs two events. On failure it routes
 * the error, turns loading off and signals AcceptFailed.
 */
package app.invitation

import tracking.EventAction
import tracking.EventParamKey
import androidx.lifecycle.viewModelScope
import api.ApiException
import com.app.tgtg.model.remote.invitation.Invitation
import kotlinx.coroutines.launch

internal suspend fun InvitationViewModel.acceptInvitation(invitation: Invitation) {
    // AcceptStarted is emitted before the network call, so it is sent even when the accept later
    // fails.
    dismissSignal.emit(AcceptStarted)
    val result = orderRepository.acceptInvitation(invitation.externalId)
    if (result.isSuccess) {
        val order = result.getOrThrow()
        invitationPending = false
        invitationLoaded.emit(order)
        val orderId = order.id
        // The refresh runs in its own coroutine, so this function returns without waiting for it.
        viewModelScope.launch {
            refreshAcceptedOrder(
                orderId = orderId,
                setRefreshWillBeManual = true
            )
        }
        logEvent(
            EventAction.ACTION_INVITATION_ACCEPTED,
            mapOf(EventParamKey.ORDER_ID to order.relatedEntityId)
        )
        logEvent(
            action = EventAction.BRAZE_ACTION_DELEGATION_COLLECTOR_ACCEPTED,
            params = null
        )
    } else {
        // A failed Result always carries an exception, so this assertion holds.
        val e = result.exceptionOrNull()!!
        // Only ENTITY_NOT_FOUND goes to notFoundSignal; every other failure, including non-API
        // exceptions, goes to errorFlow.
        if (e is ApiException && e.errorCode == "ENTITY_NOT_FOUND") {
            notFoundSignal.emit(true)
        } else {
            errorFlow.emit(e)
        }
        loadingSignal.emit(false)
        dismissSignal.emit(AcceptFailed)
    }
}
