/*
 * Serializable payment event holding an AbortState.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.order.AbortState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under this fixed name, which stays the same if the class is renamed or moved.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Abort")
class Abort(val state: AbortState) : PaymentEvent()
