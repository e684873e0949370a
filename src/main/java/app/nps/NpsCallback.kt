package app.nps

import listing.ItemCallback
import listing.ListItem
import nps.NpsItem

/** The rating row's callback: a rated item is updated, a closed one removed. */
interface NpsCallback : ItemCallback {
    fun onItemUpdated(item: NpsItem, index: Int)
    fun onItemRemoved(index: Int)

    override fun onItemClick(item: ListItem, index: Int) = onItemUpdated(item as NpsItem, index)
    override fun onIndexChanged(index: Int) = onItemRemoved(index)
}
