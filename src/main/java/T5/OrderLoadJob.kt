/*
 * A coroutine job that hands the order's id to OrderViewModel.loadOrder, which launches its own
 * coroutine, so this job ends before the reload does.
 */
package T5

import D5.OrderViewModel
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads [order] into the order screen's view model. */
class OrderLoadJob(val viewModel: OrderViewModel, val order: Order, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadOrder(order.orderId)
    }
}
