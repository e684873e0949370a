package app.checkout.payment2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens checkout: loads the payment methods and, when asked, the delivery info, then starts the countdown. */
internal class CheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val loadDeliveryInfo: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadPaymentMethodsContinuation(viewModel).run()
        if (loadDeliveryInfo) LoadDeliveryAddressContinuation(viewModel).run()
        viewModel.resetTimer()
    }
}
