package D5

import api.ApiClient
import api.ApiService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/** The order screen's state: the order (loaded by id from the backend), the loading flag and the last load failure. */
class OrderViewModel(
    val discoverRepository: Any?,
    val userRepository: Any?,
    eventTrackingManager: EventTrackingManager,
    val storeRepository: Any?,
    val currencyManager: Any?,
    val checkoutViewModel: Any?,
    val savedStateHandle: SavedStateHandle,
    val api: ApiService = ApiClient.create()
) : ViewModel() {
    class OrderStore {
        val order = MutableStateFlow<Order?>(null)
    }

    val tracker = eventTrackingManager
    val orderStore = OrderStore()
    val loading = MutableStateFlow(false)
    val screenState = MutableStateFlow<Throwable?>(null)

    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            loading.value = true
            val result = api.getOrder(orderId)
            result.onSuccess { orderStore.order.value = it.order }
            screenState.value = result.exceptionOrNull()
            loading.value = false
        }
    }
}
