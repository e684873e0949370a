/*
 * Follows the payment of a created order. checkPaymentCard must run first: it records the payment
 * id, but only while no poll job is active. finishPayment then reads the chosen method from saved
 * state and builds ResumePaymentData with the current time, the order id and that payment id. It
 * starts pollPaymentStatus with that data in viewModelScope. If the method or payment id is
 * missing, nothing is polled.
 */
package app.checkout.payment2

import H7.ResourceProvider
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.payment.PaymentEvent
import app.checkout.payment.PaymentRepository
import app.item.ItemId
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resume.ResumePaymentData
import tracking.EventTrackingManager
import utils.ExperimentManager

/** The payment of a created order: its authorization, then its status until it ends. */
class PaymentViewModel(
    app: Application,
    val savedStateHandle: SavedStateHandle,
    val paymentRepository: PaymentRepository,
    resourceProvider: ResourceProvider,
    eventTrackingManager: EventTrackingManager,
    experimentManager: ExperimentManager,
) : ViewModel() {
    var paymentInProgress = false
    @set:JvmName("setIsPaymentInProgress")
    var isPaymentInProgress by ::paymentInProgress
    var paymentSubmitting = false
    val paymentMethods = mutableListOf<PaymentMethods>()
    var biometricsResponse: BiometricsResponse? = null
    var retryJob: Job? = null
    /**
     * Another name for retryJob; both refer to the same job.
     */
    var delayedJob by ::retryJob
    val thrown = MutableLiveData<PaymentEvent>()
    val state = MutableLiveData<PaymentEvent>()
    /**
     * In milliseconds: 120_000 is two minutes.
     */
    var pollTimeout = 120_000L
    private var paymentId: String? = null
    private var pollJob: Job? = null

    /**
     * Saved state holds an ItemId wrapper; its value is read, or null when the key is missing.
     */
    val itemId: String? get() = savedStateHandle.get<ItemId>("itemId")?.value
    val returnUrl: String? get() = savedStateHandle["returnUrl"]

    fun errorLiveData() = thrown

    /** Takes [paymentId] as the payment to follow, unless one is followed already. */
    fun checkPaymentCard(paymentId: String): Boolean {
        // While a poll runs, the call returns false and keeps the current payment id.
        if (pollJob?.isActive == true) return false
        this.paymentId = paymentId
        return true
    }

    fun shouldStoreCard(paymentId: String) = checkPaymentCard(paymentId)

    /** Follows the payment of [orderId] until it ends. */
    fun finishPayment(orderId: String) {
        // Returns without polling when saved state has no selectedPaymentMethod.
        val method = savedStateHandle.get<PaymentMethods>("selectedPaymentMethod") ?: return
        // The start time is the wall clock in milliseconds since the epoch.
        val data = ResumePaymentData(System.currentTimeMillis(), orderId, paymentId ?: return, method, false)
        pollJob = viewModelScope.launch { pollPaymentStatus(data) }
    }

    fun onOrderIdReceived(orderId: String) = finishPayment(orderId)

    fun loadOrder(orderId: String) = finishPayment(orderId)
}
