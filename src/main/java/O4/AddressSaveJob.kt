/*
 * A coroutine job that passes the address to the view model's order payment repository through
 * updateUserAddress; whatever that call returns is not used.
 */
package O4

import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves [address] as the user's delivery address. */
class AddressSaveJob(val viewModel: OrderDetailsViewModel, val address: UserAddress, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderPaymentRepository.updateUserAddress(address)
    }
}
