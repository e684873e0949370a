/*
 * Handles the manufacturer screen's callbacks through one function object, where a case index
 * fixed at construction picks the behavior. The behaviors are tracking impressions, setting
 * pending flags, toggling a loading overlay, routing view states to UI-thread runnables, binding
 * responses, and appending a page of items to the paging adapter. Each call casts its argument to
 * the type its case expects, so a mismatched argument throws a ClassCastException. The item path
 * ends refreshing and decides whether this is the last page. It then adds extra rows on the first
 * page, and finally adds available items followed by unavailable ones.
 */
package app.actions

import android.view.View
import analytics.Impression
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import adapter.AdapterItem as PagingItem
import app.paging.PagingItemType
import rating.RatingItem
import runnables.IndexedRunnable
import managers.AppSettings
import states.ViewState
import states.ViewStateEmpty
import states.ViewStateError
import states.ViewStateOffline

/**
 * caseIndex is read both by invoke and again by applyFlag, so one index selects the branch and
 * also the field that gets set.
 */
class ManufacturerFragmentAction(
    private val fragment: ManufacturerFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> trackImpression(p1 as Impression)
            // Cases 1, 2, 4 and 5 go through applyFlag, which picks its field from caseIndex
            // alone.
            1 -> applyFlag(p1 as Boolean)
            2 -> applyFlag(p1 as Boolean)
            3 -> trackImpression(p1 as Impression)
            4 -> applyFlag(p1 as Boolean)
            5 -> applyFlag(p1 as Boolean)
            6 -> bindFromCache(p1 as View)
            7 -> showItems(p1 as List<PagingItem>)
            8 -> bindV2(p1 as ManufacturerItemsV2Response)
            9 -> {
                val b = p1 as Boolean
                // The overlay is shown only when the value is true and the fragment is visible;
                // every other combination hides it.
                if (b && fragment.isVisible) {
                    fragment.loadingOverlay.value.show(fragment.view)
                } else {
                    fragment.loadingOverlay.value.hide()
                }
            }
            10 -> {
                val state = p1 as ViewState?
                when (state) {
                    // A null state does nothing. Empty, error and offline states set navigateFlag
                    // before posting a runnable with code 1, 2 or 3. Any other state is posted
                    // with IndexedRunnable together with the state itself.
                    null -> Unit
                    is ViewStateEmpty -> {
                        fragment.navigateFlag = true
                        fragment.requireActivity().runOnUiThread(ManufacturerFragmentRunnable(fragment, 1))
                    }
                    is ViewStateError -> {
                        fragment.navigateFlag = true
                        fragment.requireActivity().runOnUiThread(ManufacturerFragmentRunnable(fragment, 2))
                    }
                    is ViewStateOffline -> {
                        fragment.navigateFlag = true
                        fragment.requireActivity().runOnUiThread(ManufacturerFragmentRunnable(fragment, 3))
                    }
                    else -> fragment.requireActivity().runOnUiThread(IndexedRunnable(22, fragment, state))
                }
            }
            else -> {
                // Any index above 10 expects a String and shows it in the empty-text view; a null
                // binding makes the !! throw.
                val s = p1 as String
                fragment.binding!!.emptyText.text = s
                fragment.binding!!.emptyText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets a pending flag to true: indexes 1 and 4 set pendingRefresh, while 2 and every other
     * index set pendingReload. The argument does not change which field is set or the value
     * stored.
     */
    fun applyFlag(flag: Boolean) {
        when (caseIndex) {
            1 -> fragment.pendingRefresh = true
            2 -> fragment.pendingReload = true
            4 -> fragment.pendingRefresh = true
            else -> fragment.pendingReload = true
        }
    }

    /**
     * Forwards the impression to the view model's tracker.
     */
    fun trackImpression(impression: Impression) {
        fragment.viewModel().tracker.track(impression)
    }

    // Drops the current filter and shows the unfiltered response again, restoring the scroll state
    private fun bindFromCache(view: View) {
        val response = fragment.unfilteredResponse
        // Without a stored unfiltered response, nothing changes, not even the filter flag.
        if (response != null) {
            fragment.isFiltered = false
            // The adapter is created on demand so that the clear below has a list to act on.
            if (fragment.itemsAdapter == null) {
                fragment.setupAdapter()
            }
            val adapter = fragment.itemsAdapter
            if (adapter != null) {
                adapter.items!!.clear()
                adapter.notifyDataSetChanged()
            }
            val viewModel = fragment.viewModel()
            // Paging is reset to the first page and unblocked before showResponse, so later loads
            // start over from the beginning.
            viewModel.currentPage = viewModel.firstPage
            viewModel.isLastPage = false
            viewModel.isLoading = false
            fragment.showResponse(response)
            val recyclerViewState = fragment.recyclerViewState
            // The scroll position is restored only after showResponse has refilled the list.
            if (recyclerViewState != null) {
                fragment.binding!!.recyclerView.layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }
    }

    /**
     * Appends one loaded page to the paging adapter and sets the visibility of the list,
     * empty-text and loading views.
     */
    private fun showItems(list: List<PagingItem>) {
        fragment.binding!!.swipeRefresh.isRefreshing = false
        fragment.pagingManufacturerAdapter.removeLoadingItem()
        // A page shorter than pageSize, or reaching pageLimit, marks the last page. For example,
        // with pageSize 20, a page of 12 items ends paging.
        if (list.size < fragment.viewModel().pageSize || fragment.viewModel().currentPage >= fragment.viewModel().pageLimit) {
            fragment.viewModel().isLastPage = true
            fragment.pagingManufacturerAdapter
        }
        fragment.binding!!.recyclerView.visibility = View.VISIBLE
        fragment.binding!!.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding!!.loadingView.visibility = View.GONE
        fragment.lastViewState = null

        // On the first page, show pending order ratings or the first-purchase hint
        if (fragment.viewModel().currentPage == fragment.viewModel().firstPage) {
            val ratingList = fragment.ratingList
            ratingList.clear()
            val usersettings = AppSettings.usersettings
            // The user id is read from settings when it is not cached. If the id is still missing,
            // the key prefix becomes the literal "null".
            if (AppSettings.currentUserId == null) {
                AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)
            }
            val userId = AppSettings.currentUserId
            val rateableOrdersJson = usersettings.getString((userId ?: "null") + "_mnuRatableOrders", null)
            val orderList = if (rateableOrdersJson != null) {
                ManufacturerRateableOrderList.fromJson(rateableOrdersJson)
            } else {
                ManufacturerRateableOrderList(null)
            }
            val rateableOrders = orderList?.manufacturerRatableOrderList?.toMutableList()
            if (rateableOrders != null) {
                for (order in rateableOrders) {
                    // Orders missing a name or an id are skipped.
                    if (order.itemName != null && order.orderId != null) {
                        ratingList.add(RatingItem(order.orderId!!, order.itemName!!, "", false, 96))
                    }
                }
            }
            if (ratingList.isNotEmpty()) {
                // The first rating is preselected and its index is stored. extraItemCount counts
                // the extra rows placed ahead of the items.
                ratingList[0].isSelected = true
                fragment.currentRatingIndex = 0
                fragment.extraItemCount++
                val adapter = fragment.pagingManufacturerAdapter
                val callback = NpsItemCallback(fragment, rateableOrders as ArrayList<Any?>?, 1)
                if (ratingList.isNotEmpty()) {
                    adapter.ratingCallback = callback
                    adapter.ratingItems = ratingList
                    adapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_4, null))
                }
            } else {
                val preferences = AppSettings.preferences()
                val seenUserId = AppSettings.currentUserId()
                // The first-purchase hint appears only while the seen count is at most 3 (0
                // through 3 show it, 4 hides it) and no first purchase has been recorded.
                if (preferences.getInt((seenUserId ?: "null") + "_actionDeliverySeenCount", 0) <= 3) {
                    val purchasePreferences = AppSettings.preferences()
                    val purchaseUserId = AppSettings.currentUserId()
                    if (!purchasePreferences.getBoolean((purchaseUserId ?: "null") + "_firstMnuPurchaseMade", false)) {
                        fragment.pagingManufacturerAdapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_1, null))
                        fragment.extraItemCount++
                    }
                }
            }
        }

        fragment.binding!!.recyclerView.visibility = View.VISIBLE
        fragment.binding!!.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding!!.loadingView.visibility = View.GONE
        if (list.isNotEmpty()) {
            // Items are split by availability. The !! and the cast require every item to carry a
            // ManufacturerItem.
            val availableItems = list.filter { ManufacturerFragment.isAvailable(it.data!! as ManufacturerItem) }
            val unavailableItems = list.filter { !ManufacturerFragment.isAvailable(it.data!! as ManufacturerItem) }
            // lastLoadedPage only ever moves forward.
            if (fragment.viewModel().currentPage > fragment.lastLoadedPage) {
                fragment.lastLoadedPage = fragment.viewModel().currentPage
            }
            fragment.viewModel().trackScreen("Screen_Delivery")
            fragment.pagingManufacturerAdapter.availableItemCount = availableItems.size
            if (availableItems.isNotEmpty()) {
                fragment.pagingManufacturerAdapter.addItems(availableItems)
                // On the first page, two or fewer available items, or none at all, add an
                // ITEM_EXTRA_2 row.
                if (availableItems.size <= 2 && fragment.viewModel().currentPage == fragment.viewModel().firstPage) {
                    fragment.pagingManufacturerAdapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_2, null))
                }
            } else if (fragment.viewModel().currentPage == fragment.viewModel().firstPage) {
                fragment.pagingManufacturerAdapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_2, null))
            }
            // Within this page, unavailable items come after an ITEM_EXTRA_3 row, so they follow
            // every available item.
            if (unavailableItems.isNotEmpty()) {
                fragment.pagingManufacturerAdapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_3, null))
                fragment.pagingManufacturerAdapter.addItems(unavailableItems)
            }
        } else if (fragment.viewModel().currentPage == fragment.viewModel().firstPage + 1) {
            fragment.pagingManufacturerAdapter.addItem(PagingItem(null, PagingItemType.ITEM_EXTRA_2, null))
        }
    }

    private fun bindV2(response: ManufacturerItemsV2Response) {
        // The response is stored as current before it is shown.
        fragment.currentResponse = response
        fragment.showResponse(response)
    }
}
