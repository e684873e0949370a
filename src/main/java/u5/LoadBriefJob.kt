package u5

import com.app.tgtg.model.remote.brief.BriefOrder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads each brief order that [viewModel]'s repository keeps from its order on the backend. */
class LoadBriefJob(val viewModel: MainViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val briefOrders = viewModel.orderRepository.briefOrders
        for (brief in briefOrders.values.toList()) {
            viewModel.orderRepository.getOrder(brief.orderId).onSuccess { briefOrders[it.orderId] = BriefOrder.orderToBriefOrder(brief.userId, it) }
        }
    }
}
