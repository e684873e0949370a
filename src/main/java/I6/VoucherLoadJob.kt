package I6

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the active vouchers into [viewModel]. */
class VoucherLoadJob(val viewModel: VoucherViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiClient.create().getActiveVouchers().onSuccess { viewModel.vouchers.value = it.vouchers }
    }
}
