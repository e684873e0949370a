package app.checkout.payment2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.payment.PaymentRepository
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The checkout of one item: what it costs to buy, how it is paid, and the time left to do it. */
class CheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val paymentRepository: PaymentRepository,
) : ViewModel() {
    val item = MutableStateFlow<BasicItem?>(null)
    val loadingState = MutableStateFlow(false)
    private val errors = MutableSharedFlow<Throwable>(replay = 1)
    val quantity = MutableStateFlow(1)
    val selectedAddress = MutableStateFlow<UserAddress?>(null)
    val orderStateState = MutableSharedFlow<CreateOrderResponse.CreateOrderState>(replay = 1)
    val paymentMethod = MutableStateFlow<PaymentMethods?>(null)
    val paymentMethodsState = MutableStateFlow<List<PaymentMethods>>(emptyList())
    val deliveryAddressState = MutableStateFlow<UserAddress?>(null)
    var hasDefaultDeliveryAddress = false

    val countdownState = MutableStateFlow(CHECKOUT_SECONDS)
    var totalSeconds = CHECKOUT_SECONDS
    var warningThreshold = WARNING_SECONDS
    val countdownWarning = MutableStateFlow(false)
    private var timer: Job? = null

    fun currentItem(): BasicItem? = item.value

    fun errorState() = errors

    /** Ticks the countdown again in a second. */
    fun resetTimer() {
        timer?.cancel()
        timer = viewModelScope.launch {
            delay(1000)
            CountdownContinuation(this@CheckoutViewModel).run()
        }
    }

    /** Shows that the time left is running short. */
    fun updateCountdown() {
        countdownWarning.value = true
    }

    /** Back to a fresh checkout: the countdown starts over, nothing is chosen or loaded, no status or error shows. */
    fun reset() {
        timer?.cancel()
        orderStateState.resetReplayCache()
        errors.resetReplayCache()
        paymentMethodsState.value = emptyList()
        countdownState.value = CHECKOUT_SECONDS
        totalSeconds = CHECKOUT_SECONDS
        warningThreshold = WARNING_SECONDS
        countdownWarning.value = false
        paymentMethod.value = null
        loadingState.value = false
    }

    private companion object {
        const val CHECKOUT_SECONDS = 300
        const val WARNING_SECONDS = 61
    }
}
