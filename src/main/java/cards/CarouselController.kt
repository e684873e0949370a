/*
 * Reports carousel cards that have scrolled into view for metrics tracking. trackVisibleItems
 * reads the first and last visible positions and builds a keyed entry for each visible card. It
 * then hands each entry not yet in the store actions' trackedCards to the metrics collector, and
 * the lambda it passes adds that entry to trackedCards. Before the first call, layoutManager must
 * be assigned and be a LinearLayoutManager, and the callback must be a StoreActions.
 */
package cards

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import common.ItemCategoryType
import databinding.CarouselBinding
import kotlin.math.min
import app.actions.CarouselItem
import app.actions.CarouselItems
import app.actions.CategoryCardAdapter
import app.actions.ItemChangedCallback
import app.actions.ItemKey
import listing.StoreActions

class CarouselController(
    carouselItems: CarouselItems,
    carouselBinding: CarouselBinding,
    autoScroll: Boolean,
    val itemChangedCallback: ItemChangedCallback
) {

    /**
     * Reading this before it is assigned throws; the casts below also require a
     * LinearLayoutManager.
     */
    lateinit var layoutManager: RecyclerView.LayoutManager
    internal var carouselData: CategoryCardAdapter? = null
    var autoScrollEnabled = autoScroll

    fun trackVisibleItems() {
        val visibleItems = mutableListOf<CarouselItem>()

        // With no adapter or no card list, nothing is reported.
        carouselData?.cards?.let { cards ->
            val firstItemVisible = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastItemVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // NO_POSITION at either end, as for an empty or not yet laid-out list, skips tracking.
            if (!(firstItemVisible == RecyclerView.NO_POSITION || lastItemVisible == RecyclerView.NO_POSITION)) {
                // Clamping to cards.size - 1 keeps the loop in range. With first 2, last 6 and 5
                // cards, indexes 2 to 4 are visited.
                for (index in firstItemVisible..min(lastItemVisible, cards.size - 1)) {
                    val cardId = cards[index]?.id
                    val view = (layoutManager as LinearLayoutManager).findViewByPosition(index)
                    // Keys hold only the card id, so cards sharing an id, or null cards, share one
                    // tracking entry.
                    val key = ItemKey(null, cardId, null)
                    visibleItems.add(CarouselItem(key, view, index, 0))
                }

                val storeActions = itemChangedCallback as StoreActions
                when (AdapterItemType.SMALL_CARDS_CAROUSEL) {
                    // Only cards that were not tracked before are reported
                    AdapterItemType.SMALL_CARDS_CAROUSEL -> visibleItems.forEach { value ->
                        if (!storeActions.trackedCards.containsKey(value.itemKey)) {
                            storeActions.itemMetricsCollector().track(
                                value.view,
                                ItemCategoryType.DELIVERY_CATEGORY_ITEM,
                                value.itemKey
                            ) {
                                // The entry is stored only when this lambda runs, so until then
                                // the card counts as untracked and may be passed to track again.
                                storeActions.trackedCards[value.itemKey] = value
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
