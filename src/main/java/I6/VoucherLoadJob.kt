/*
 * A coroutine job that fetches used vouchers through the settings repository's API and, on
 * success, stores them in the view model's expiredVouchers flow.
 */
package I6

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the used and expired vouchers into [viewModel]. */
class VoucherLoadJob(val viewModel: VoucherViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.api.getUsedVouchers().onSuccess { viewModel.expiredVouchers.value = it.vouchers }
    }
}
