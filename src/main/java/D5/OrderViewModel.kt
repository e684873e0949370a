/*
 * Loads an order through the API inside viewModelScope and publishes the order, a busy flag and
 * the last error as three state flows for collectors; OrderLoadJob calls loadOrder with an order's
 * id to refresh it, and the tracker and saved state are exposed as properties.
 */
package D5

import api.ApiService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.payment2.CheckoutViewModel
import app.di.CurrencyManager
import com.app.tgtg.model.remote.order.Order
import discover.DiscoverRepository
import discover.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import p6.StoreRepository
import tracking.EventTrackingManager

/** The order screen's state: the order (loaded by id from the backend), the loading flag and the last load failure. */
class OrderViewModel(
    discoverRepository: DiscoverRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    storeRepository: StoreRepository,
    currencyManager: CurrencyManager,
    checkoutViewModel: CheckoutViewModel,
    val savedStateHandle: SavedStateHandle,
    val api: ApiService
) : ViewModel() {
    /**
     * Wraps the order flow so callers reach it as orderStore.order; it holds null until a load
     * succeeds.
     */
    class OrderStore {
        val order = MutableStateFlow<Order?>(null)
    }

    val tracker = eventTrackingManager
    val orderStore = OrderStore()
    val loading = MutableStateFlow(false)
    val screenState = MutableStateFlow<Throwable?>(null)

    /**
     * Each call launches a separate coroutine and returns at once; overlapping calls are not
     * merged, so each writes its own result when it finishes.
     */
    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            loading.value = true
            // A failed request arrives here as a failed Result value, read below, rather than as a
            // thrown exception.
            val result = api.getOrder(orderId)
            result.onSuccess { orderStore.order.value = it.order }
            // Written on both outcomes: success clears any earlier error to null, while failure
            // records the exception and leaves the previous order in place.
            screenState.value = result.exceptionOrNull()
            // Cleared only after order and error are written, so a collector seeing false finds
            // the final values already set.
            loading.value = false
        }
    }
}
