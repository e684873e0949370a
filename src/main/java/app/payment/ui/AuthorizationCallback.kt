/*
 * Passes an authorization result back to an AuthorizationFragment. When the listener fires, the
 * fragment's progress indicator is hidden and the payload goes to handleAuthorization.
 */
package app.payment.ui

import authorization.AuthorizationListener
import com.app.tgtg.model.remote.order.AuthorizationPayload

/**
 * The owner fragment is held strongly for as long as this listener is registered.
 */
class AuthorizationCallback(
    @JvmField val owner: AuthorizationFragment,
    @JvmField val caseIndex: Int
) : AuthorizationListener {

    override fun onAuthorization(authorizationPayload: AuthorizationPayload) {
        // Every caseIndex value takes the same path: 0 to 6 explicitly and any other value through
        // else. Each hides the progress first and then hands the payload over.
        when (caseIndex) {
            0 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            1 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            2 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            3 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            4 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            5 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            6 -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
            else -> {
                owner.hideProgress()
                owner.handleAuthorization(authorizationPayload)
            }
        }
    }
}
