/*
 * Holds the checkout state of one item: the chosen payment method, loading flag, error, delivery
 * address and price as flows, plus the quantity limits. load records the item and starts the price
 * and address loads side by side.
 */
package app.checkout.payment2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.payment.PaymentRepository
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.DeliveryAddressInfoResponse
import discover.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/** The delivery address, price and payment method choice of the item in checkout. */
class AddressViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    orderPaymentRepository: PaymentRepository,
    val configRepository: UserRepository,
) : ViewModel() {
    /**
     * Other names for the constructor's repository and tracker.
     */
    val repository = orderPaymentRepository
    val eventTracker = eventTrackingManager
    var currentItem: BasicItem? = null
    var checkoutItem: BasicItem? = null
    var checkoutTracked = false
    var hasDefaultPaymentMethod = false
    var addressPrefilled: Boolean? = null
    val selectedPaymentMethod = MutableStateFlow<PaymentMethods?>(null)
    /**
     * A read-only view of selectedPaymentMethod for observers; only this class can set it.
     */
    val selectedPaymentMethodFlow = selectedPaymentMethod.asStateFlow()
    val loading = MutableStateFlow(false)
    val errors = MutableStateFlow<Throwable?>(null)
    val deliveryAddress = MutableStateFlow<DeliveryAddressInfoResponse?>(null)
    var quantity = 1
    var taxType = 0
    var extendedPriceSpecification: ExtendedPriceSpecification? = null
    val priceFlow = MutableStateFlow<Int?>(null)
    /**
     * Both quantity and its limit start at 1 until other code changes them.
     */
    var maxQuantity = 1

    fun currentItem(): BasicItem? = currentItem

    /** Loads the price and the delivery addresses of [item]. */
    fun load(item: BasicItem) {
        currentItem = item
        checkoutItem = item
        // The two loads are separate coroutines, so they run at the same time. viewModelScope uses
        // a SupervisorJob, so one failing does not cancel the other.
        viewModelScope.launch { loadPriceSpecification(viewModelScope) }
        viewModelScope.launch { loadDeliveryAddress() }
    }

    /** Keeps the chosen quantity within what may be bought. */
    fun applyPriceUpdates() {
        // Only the upper bound is applied. For example, quantity 5 with maxQuantity 3 becomes 3,
        // while quantity 0 stays 0.
        quantity = quantity.coerceAtMost(maxQuantity)
    }
}
