/*
 * Loads the delivery tab's manufacturer items in a single request, exposes the state through
 * flows, and cuts the latest response into pages of 20 on demand. load raises the loading flags
 * and queries the discover repository. On success it resets paging, sets the view state to empty
 * or normal, and replays the response to later collectors; on failure it sets the offline or error
 * state. page uses currentPage, so with currentPage 1 it returns items 20 to 39, and a page past
 * the end is empty. Callers advance currentPage and mark the last page themselves; load resets
 * both only on success. The tracking methods forward to the event tracker.
 */
package o6

import adapter.AdapterItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.PagingItemType
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import app.checkout.payment2.CheckoutViewModel
import discover.DiscoverRepository
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import p6.StoreRepository
import states.ViewState
import states.ViewStateEmpty
import states.ViewStateError
import states.ViewStateOffline
import tracking.EventAction
import tracking.EventParamKey
import tracking.EventTrackingManager

/** The delivery tab's items: one response from the discover repository, shown page by page. */
class ProductListViewModel(
    private val discoverRepository: DiscoverRepository,
    storeRepository: StoreRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel() {
    val tracker = eventTrackingManager
    val npsSettings = NpsSettings()
    val firstPage = 0
    /**
     * The page index starts at zero, and load resets it to firstPage after each successful
     * request.
     */
    var currentPage = firstPage
    /**
     * Each successful load sets this back to false; nothing in this class sets it to true.
     */
    var isLastPage = false
    /**
     * A plain copy of loading that can be read without collecting a flow.
     */
    var isLoading = false
    /**
     * Rows per page, so page 2 starts at item 40.
     */
    val pageSize = 20
    val pageLimit = 10
    val loading = MutableStateFlow(false)
    val viewState = MutableStateFlow<ViewState?>(null)
    /**
     * replay = 1 keeps the latest response, so a collector that subscribes after load still
     * receives it.
     */
    val responses = MutableSharedFlow<ManufacturerItemsV2Response>(replay = 1)

    /** Loads the items matching [searchQuery] (all with an empty one) and starts at the first page. */
    fun load(searchQuery: String) = viewModelScope.launch {
        // Both flags go up before the request and come down after it, whether the request
        // succeeded or failed.
        loading.value = true
        isLoading = true
        // The repository returns a Result, so failures come through onFailure instead of being
        // thrown.
        discoverRepository.getManufacturerItemsV2(ManufacturerItemsV2Request(searchQuery))
            .onSuccess {
                // Paging restarts at the first page for each new response.
                currentPage = firstPage
                isLastPage = false
                // A response with zero items shows the empty state; otherwise a plain ViewState
                // replaces any earlier empty, offline or error state.
                viewState.value = if (it.items.isEmpty()) ViewStateEmpty() else ViewState()
                responses.emit(it)
            }
            .onFailure { viewState.value = if (it is IOException) ViewStateOffline() else ViewStateError() }
        // IOExceptions, such as having no connection, map to the offline state, and every other
        // failure maps to the error state.
        isLoading = false
        loading.value = false
    }

    /** The current page of [response]'s items as list rows. */
    fun page(response: ManufacturerItemsV2Response) =
        response.items.drop(currentPage * pageSize).take(pageSize).map { AdapterItem(it, PagingItemType.ITEM, null) }

    /**
     * Forwards to the event tracker unchanged.
     */
    fun trackScreen(screen: String) = tracker.trackScreen(screen)

    fun trackEvent(action: EventAction, params: Map<EventParamKey, Any?>) = tracker.trackEvent(action, params)

    /**
     * Tracks an NPS dismissal with the order id and both tracking values, which go into the map
     * even when null.
     */
    fun dismissNps(orderId: String, trackingId: String?, trackingType: String?) = tracker.trackEvent(
        EventAction.ACTION_DISMISS_NPS,
        mapOf(EventParamKey.ORDER_ID to orderId, EventParamKey.TRACKING_ID to trackingId, EventParamKey.TRACKING_TYPE to trackingType)
    )

    /** When the rating row was last shown. */
    class NpsSettings {
        // Starts at zero for each new NpsSettings, and this class never updates it.
        var lastShownTime = 0L
    }
}
