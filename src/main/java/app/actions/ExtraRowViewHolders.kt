/*
 * Declares two holders for extra list rows and a click action that forwards its ManufacturerItem
 * to ItemChangedCallback.onItemClicked.
 */
package app.actions

import android.view.View
import app.paging.PagingViewHolder
import databinding.ImageItemBinding
import databinding.ManufacturerItemBinding
import adapter.BaseItemViewHolder
import com.app.tgtg.model.remote.item.response.ManufacturerItem

class NpsInfoViewHolder(view: View) : PagingViewHolder(view)

class ImageItemViewHolder(binding: ImageItemBinding, callback: ItemChangedCallback) : BaseItemViewHolder(binding, callback)

/** Opens the card's item; the brand flag and binding are not read. */
class StoreCardClickAction(
    showBrand: Boolean,
    val item: ManufacturerItem?,
    binding: ManufacturerItemBinding,
    val callback: ItemChangedCallback
) : () -> Unit {
    override fun invoke() {
        // With a null item the click does nothing; the callback only ever receives a non-null
        // item.
        item?.let { callback.onItemClicked(it) }
    }
}
