package orderview

import D5.OrderViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the loading overlay while a rating is sent. */
class RatingStartJob(private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
    }
}

/** Sends the order's rating and ends the loading overlay. */
class SubmitRatingJob(
    private val viewModel: OrderViewModel,
    private val orderId: String,
    private val item: OrderRatingItem,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenState.value = viewModel.api.rateOrder(orderId, item).exceptionOrNull()
        viewModel.loading.value = false
    }
}
