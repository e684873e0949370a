/*
 * Loads the invitation. A pending order id goes straight to inviteHandler; otherwise the saved
 * ORDERID is fetched, published and marked pending.
 */
package app.invitation

import api.ApiException

internal suspend fun InvitationViewModel.loadInvitation() {
    val orderId = pendingOrderId
    if (orderId != null) {
        inviteHandler.handle(orderId)
        loadingSignal.emit(false)
    } else {
        val str = savedStateHandle.get<String>("ORDERID")
        // With no saved id nothing is emitted, so the loading state is left as it was.
        if (str == null) return
        loadingSignal.emit(true)

        val result = orderRepository.fetchInvitationByOrderId(str)
        if (result.isSuccess) {
            val invitation = result.getOrThrow()
            invitationLoaded.emit(invitation)

            // A null invitation marks an empty external id as pending.
            InvitationViewModel.markInvitationPending(this, invitation?.externalId.orEmpty())
        } else {
            val error = result.exceptionOrNull()
            if (error != null) {
                // This checks ENTITY_NOT_FOUND_IN_REGION, not the ENTITY_NOT_FOUND code used when
                // accepting.
                if (error is ApiException && error.errorCode == "ENTITY_NOT_FOUND_IN_REGION") {
                    notFoundSignal.emit(true)
                } else {
                    errorFlow.emit(error)
                }
                loadingSignal.emit(false)
            }
        }
    }
}
