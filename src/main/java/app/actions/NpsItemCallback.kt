/*
 * Reacts to an NPS survey item being answered or dismissed and pushes the change into the owner
 * the callback was built for. The kind code picks the owner: 0 is a CarouselItems backed by its
 * manufacturerAdapter, 1 is a CarouselItems backed by its pagingManufacturerAdapter, and the
 * second constructor sets 2 for a ManufacturerOrderActivity. onItemUpdated marks the item answered
 * and writes it into the owner's lists at the same index. onItemRemoved dismisses and tracks the
 * survey, drops the matching rateable orders, saves what remains, and removes the survey from the
 * adapter, taking out its row once none remain.
 */
package app.actions

import tracking.EventAction
import tracking.EventParamKey
import app.nps.NpsCallback
import nps.NpsItem
import app.paging.PagingItemType
import app.storage.saveRateableOrders
import app.util.isNotNullOrEmpty
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList

class NpsItemCallback : NpsCallback {
    /**
     * Selects the branch in both callbacks. It must match the runtime type of target, because each
     * branch casts target without checking.
     */
    val kind: Int
    val target: Any
    /**
     * List of rateable orders for kinds 0 and 1, or of NPS entries for the activity kind. The
     * callbacks change this list in place through the held reference.
     */
    val items: MutableList<Any?>?

    constructor(carouselItems: CarouselItems, items: ArrayList<Any?>?, kind: Int) {
        this.kind = kind
        this.target = carouselItems
        this.items = items
    }

    constructor(items: MutableList<Any?>?, activity: ManufacturerOrderActivity) {
        kind = 2
        this.items = items
        this.target = activity
    }

    override fun onItemUpdated(item: NpsItem, index: Int) {
        when (kind) {
            0 -> {
                item.answered = true
                val carouselItems = target as CarouselItems
                // The carousel's list and the adapter's list are both overwritten at the same
                // index, and that index becomes the adapter's selectedNpsPosition.
                carouselItems.npsItems[index] = item
                val adapter = carouselItems.manufacturerAdapter
                if (adapter != null) {
                    val npsItems = adapter.npsItems
                    if (npsItems != null) {
                        npsItems[index] = item
                    }
                    adapter.selectedNpsPosition = index
                }
            }
            1 -> {
                item.answered = true
                val carouselItems = target as CarouselItems
                carouselItems.npsItems[index] = item
                val pagingAdapter = carouselItems.pagingManufacturerAdapter
                val ratingItems = pagingAdapter.ratingItems
                if (ratingItems != null) {
                    ratingItems[index] = item
                }
                // bindItemViewHolder passes selectedPosition to the rating view, so the next bind
                // hands over this answered index.
                pagingAdapter.selectedPosition = index
            }
            else -> {
                item.answered = true
                // Needs items to be non-null and longer than index. The answered item then goes to
                // submitNps with false.
                this.items!![index] = item
                (this.target as ManufacturerOrderActivity).submitNps(item, false)
            }
        }
    }

    override fun onItemRemoved(index: Int) {
        when (kind) {
            0 -> {
                val carouselItems = target as CarouselItems
                // The last-shown time is reset to 0 first, even when index is out of range.
                carouselItems.viewModel.npsSettings.lastShownTime = 0L
                // Only an index inside the carousel's list dismisses, tracks and drops orders. The
                // save and the adapter cleanup below run either way.
                if (carouselItems.npsItems.size > index) {
                    carouselItems.viewModel.dismissNps(
                        carouselItems.npsItems[index].orderId,
                        carouselItems.npsItems[index].trackingId,
                        carouselItems.npsItems[index].trackingType
                    )
                    val viewModel = carouselItems.viewModel
                    // The close event carries the fixed source "Delivery_Tab" plus the item's step
                    // name and order id, all read before onNpsClosed runs.
                    val pairSource = Pair(EventParamKey.NPS_SOURCE, "Delivery_Tab")
                    val pairStep = Pair(EventParamKey.NPS_STEP, carouselItems.npsItems[index].step.name)
                    val pairOrder = Pair(EventParamKey.ORDER_ID, carouselItems.npsItems[index].orderId)
                    viewModel.trackEvent(EventAction.ACTION_CLOSE_NPS, mapOf(pairSource, pairStep, pairOrder))
                    carouselItems.npsClosed = true
                    carouselItems.onNpsClosed(index)
                    // The predicate reads npsItems[index] on every call, after onNpsClosed has
                    // run. A null `items` removes nothing; otherwise it must hold only
                    // ManufacturerRateableOrder, or the cast throws.
                    val orderMatch = OrderIdMatchPredicate(carouselItems, index, 0)
                    items?.removeIf { orderMatch(it as ManufacturerRateableOrder) }
                }
                // The save sits outside the range check, so the stored orders are written again
                // even when nothing was removed.
                saveRateableOrders(ManufacturerRateableOrderList(items as List<ManufacturerRateableOrder>?))
                val adapter = carouselItems.manufacturerAdapter
                if (adapter != null) {
                    val npsItems = adapter.npsItems
                    // The adapter's list is checked against its own bounds, separately from the
                    // carousel's list.
                    if (npsItems != null && index >= 0 && index < npsItems.size) {
                        adapter.npsItems!!.removeAt(index)
                    }
                    val remainingNpsItems = adapter.npsItems
                    // Once the last survey is gone, the NPS element row goes too. For example,
                    // items [header, NPS, item] give npsItemPos 1 and leave [header, item].
                    if (remainingNpsItems != null && remainingNpsItems.isEmpty()) {
                        val elementItems = adapter.items
                        // -1 when the list holds no NPS element, null when there is no list
                        val npsItemPos = elementItems?.indexOfFirst { AdapterItemType.NPS == it.element?.elementType }
                        if (npsItemPos != null && npsItemPos >= 0) {
                            if (isNotNullOrEmpty(elementItems)) {
                                if (elementItems!!.size > npsItemPos) {
                                    elementItems.removeAt(npsItemPos)
                                }
                            }
                            // Only reached when an NPS row was found, so while surveys remain this
                            // branch sends no notification.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            1 -> {
                val carouselItems = target as CarouselItems
                carouselItems.viewModel.npsSettings.lastShownTime = 0L
                if (carouselItems.npsItems.size > index) {
                    carouselItems.viewModel.dismissNps(
                        carouselItems.npsItems[index].orderId,
                        carouselItems.npsItems[index].trackingId,
                        carouselItems.npsItems[index].trackingType
                    )
                    val viewModel = carouselItems.viewModel
                    val pairSource = Pair(EventParamKey.NPS_SOURCE, "Delivery_Tab")
                    val pairStep = Pair(EventParamKey.NPS_STEP, carouselItems.npsItems[index].step.name)
                    val pairOrder = Pair(EventParamKey.ORDER_ID, carouselItems.npsItems[index].orderId)
                    viewModel.trackEvent(EventAction.ACTION_CLOSE_NPS, mapOf(pairSource, pairStep, pairOrder))
                    carouselItems.npsClosed = true
                    carouselItems.onNpsClosed(index)
                    if (items != null) {
                        // Unlike kind 0, a null items list skips building the predicate entirely.
                        val orderMatch = OrderIdMatchPredicate(carouselItems, index, 1)
                        items.removeIf { orderMatch(it as ManufacturerRateableOrder) }
                    }
                }
                saveRateableOrders(ManufacturerRateableOrderList(items as List<ManufacturerRateableOrder>?))
                val pagingAdapter = carouselItems.pagingManufacturerAdapter
                // Read before the rating list shrinks. This position locates the NPS row inside
                // the paging adapter's items.
                val npsAdapterPosition = carouselItems.npsAdapterPosition
                val ratingItems = pagingAdapter.ratingItems
                if (ratingItems != null && index >= 0 && index < ratingItems.size) {
                    pagingAdapter.ratingItems!!.removeAt(index)
                }
                // Without a rating list no row is removed.
                if (pagingAdapter.ratingItems?.isEmpty() == true) {
                    val adapterItems = pagingAdapter.items
                    if (isNotNullOrEmpty(adapterItems)) {
                        // The row at npsAdapterPosition goes only if it is of type ITEM_EXTRA_4.
                        // For example, position 3 in a five-row list whose fourth row has that
                        // type removes it and leaves four rows.
                        if (adapterItems!!.size > npsAdapterPosition && adapterItems[npsAdapterPosition].type == PagingItemType.ITEM_EXTRA_4) {
                            adapterItems.removeAt(npsAdapterPosition)
                        }
                    }
                }
                // Unlike kind 0, the paging adapter is refreshed on every removal.
                pagingAdapter.notifyDataSetChanged()
                // When the carousel has no surveys left, npsSectionCount drops by one.
                if (carouselItems.npsItems.size == 0) {
                    carouselItems.npsSectionCount--
                }
            }
            else -> {
                (this.target as ManufacturerOrderActivity).submitNps(items!![index] as NpsItem, true)
            }
        }
    }
}
