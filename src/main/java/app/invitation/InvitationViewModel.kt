/*
 * Holds the order screen's state as flows and a few plain flags. Several getters are aliases that
 * return the same underlying flow or the view model itself. handle fetches a pending order's
 * invitation from OrderRepository, puts a success into invitationLoaded and a failure into
 * errorFlow. onInvitationLoaded then loads the order that the invitation names.
 * SurpriseBagEventAction reloads the order whose id is under ORDERID in the saved state.
 * saveBriefOrder caches brief orders in the repository's map.
 */
package app.invitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.DeepLinkHandler
import app.di.GooglePayCompanion
import app.di.LocalNotificationManager
import app.di.OrderRepository
import app.checkout.payment2.PaymentViewModel
import app.di.TokenStorage
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import discover.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.EventAction
import tracking.EventParamKey
import tracking.EventTrackingManager
import utils.ExperimentManager

/** The surprise-bag order screen's state: the order, its invitation and the screen's signals. */
class InvitationViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    paymentViewModel: PaymentViewModel,
    val eventTrackingManager: EventTrackingManager,
    experimentManager: ExperimentManager,
    val localNotificationManager: LocalNotificationManager,
    googlePayCompanion: GooglePayCompanion,
    tokenStorage: TokenStorage,
    deepLinkHandler: DeepLinkHandler
) : ViewModel() {
    /**
     * loadingSignal and loadingCollector return this same flow, so a write through any of them is
     * seen by collectors of all three.
     */
    val loading = MutableStateFlow(false)
    val loadingSignal get() = loading
    val loadingCollector get() = loading
    /**
     * The buffer of 8 lets emit return without suspending while collectors lag. There is no
     * replay, so an error emitted while nobody collects is dropped.
     */
    val errorFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)
    val errorCollector get() = errorFlow
    /**
     * Null until handle succeeds. A success can also set null, because fetchInvitationByOrderId
     * yields null for an order that has no invitation.
     */
    val invitationLoaded = MutableStateFlow<Invitation?>(null)
    val invitationState get() = invitationLoaded
    val orderUpdates = MutableStateFlow<Order?>(null)
    val orderState get() = orderUpdates
    val orderCollector get() = orderUpdates
    val orderStore get() = this
    val stateCollector = MutableStateFlow<OrderState?>(null)
    /**
     * This has the same eight-slot buffer and no replay as errorFlow, so a dismiss sent with no
     * collector is lost.
     */
    val dismissSignal = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val notFoundSignal = MutableStateFlow(false)
    val unauthorizedSignal = MutableStateFlow(false)
    val queued = MutableStateFlow(false)
    val waiting = MutableStateFlow(false)
    val selectionFlag = MutableStateFlow(false)
    var selectedInvitation: Invitation? = null
    var pendingOrderId: String? = null
    var invitationPending = false
    var redeemedByOther = false
    var delayElapsed = false
    val repository get() = userRepository
    val inviteHandler get() = this

    fun getErrors() = errorFlow
    fun getInvitationUpdates() = invitationLoaded
    fun getUnauthorized() = unauthorizedSignal
    fun getInvitationRepository() = orderRepository
    fun getSession() = userRepository

    /**
     * Copies only the order's state into stateCollector. orderUpdates and the repository's stored
     * order are left unchanged.
     */
    fun applyOrder(order: Order) {
        stateCollector.value = order.state
    }

    /** Loads the invitation of a pending order, without raising loading. */
    suspend fun handle(orderId: String) {
        // pendingOrderId is cleared before the fetch suspends, so it is null whether the fetch
        // then succeeds or fails.
        pendingOrderId = null
        // This never touches loading. A success, including a null invitation, replaces
        // invitationLoaded, and a failure is emitted to errorFlow.
        orderRepository.fetchInvitationByOrderId(orderId).onSuccess { invitationLoaded.emit(it) }.onFailure { errorFlow.emit(it) }
    }

    suspend fun refreshAcceptedOrder(orderId: String, setRefreshWillBeManual: Boolean) {
        // Delegates to loadOrder with this view model; the order id is passed through unchanged.
        loadOrder(this, orderId)
    }

    /**
     * A null params map is tracked as an empty map. showScreen below tracks in exactly the same
     * way.
     */
    fun logEvent(action: EventAction, params: Map<EventParamKey, Any?>?) = eventTrackingManager.trackEvent(action, params.orEmpty())

    fun showScreen(action: EventAction, params: Map<EventParamKey, Any?>?) = eventTrackingManager.trackEvent(action, params.orEmpty())

    companion object {
        /** The invitation found for the order now waits to be accepted; loading ends. */
        suspend fun markInvitationPending(viewModel: InvitationViewModel, externalId: String) {
            // An empty externalId leaves invitationPending false; for example, "abc" sets it true.
            viewModel.invitationPending = externalId.isNotEmpty()
            // emit on a MutableStateFlow sets the value without suspending, so collectors of any
            // loading alias then see false.
            viewModel.loadingSignal.emit(false)
        }
    }
}

object AcceptStarted

object AcceptFailed

/** Event 11: reloads the shown order. */
internal class SurpriseBagEventAction(private val activity: com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.surpriseBagViewModel()
        // If the saved state holds no ORDERID string, or the value is null, the missing id is
        // reported and nothing is loaded.
        viewModel.savedStateHandle.get<String>("ORDERID")?.let { loadOrder(viewModel, it) } ?: viewModel.reportOrderIdNull()
    }
}

internal suspend fun onInvitationLoaded(viewModel: InvitationViewModel) {
    // Does nothing while no invitation is loaded. Otherwise it loads the order named by the
    // invitation's relatedEntityId.
    viewModel.invitationState.value?.let { loadOrder(viewModel, it.relatedEntityId) }
}

internal fun saveBriefOrder(viewModel: InvitationViewModel, briefOrder: com.app.tgtg.model.remote.brief.BriefOrder) {
    // Keyed by orderId, so a later brief order with the same id replaces the earlier one.
    viewModel.orderRepository.briefOrders[briefOrder.orderId] = briefOrder
}
