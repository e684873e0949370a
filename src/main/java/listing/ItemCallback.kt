package listing

import android.view.View
import app.actions.CarouselItem
import app.actions.ItemKey
import common.ItemCategoryType

interface ListItem

interface ItemCallback {
    fun onItemClick(item: ListItem, index: Int)
    fun onIndexChanged(index: Int)
}

/** The screen that owns a card carousel: the cards already tracked and the collector that tracks one. */
interface StoreActions {
    val trackedCards: MutableMap<ItemKey, CarouselItem>
    fun itemMetricsCollector(): ItemMetricsCollector
}

fun interface ItemMetricsCollector {
    fun track(view: View?, type: ItemCategoryType, key: ItemKey, onTracked: () -> Unit)
}
