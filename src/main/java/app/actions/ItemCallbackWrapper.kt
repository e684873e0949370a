/*
 * Implements ItemCallback by passing each click and index change on to a delegate; when the
 * delegate is null, the call does nothing.
 */
package app.actions

import listing.ItemCallback
import listing.ListItem

class ItemCallbackWrapper(
    private val delegate: ItemCallback?,
    private val kind: Int,
) : ItemCallback {

    override fun onItemClick(item: ListItem, index: Int) {
        when (kind) {
            0 -> delegate?.onItemClick(item, index)
            else -> delegate?.onItemClick(item, index)
        }
    }

    override fun onIndexChanged(index: Int) {
        when (kind) {
            0 -> delegate?.onIndexChanged(index)
            else -> delegate?.onIndexChanged(index)
        }
    }
}
