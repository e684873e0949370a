package authorization

import com.app.tgtg.model.remote.order.AuthorizationPayload

/** Told when the payment component has the shopper's authorization for a payment. */
interface AuthorizationListener {
    fun onAuthorization(authorizationPayload: AuthorizationPayload)
}
