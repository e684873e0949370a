/*
 * Wraps an optional menu item and callback, and offers a stock check that counts an item as
 * available only with stock above zero.
 */
package cards

import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2
import databinding.ItemMnuBinding
import app.actions.ItemChangedCallback

class ItemCardItem(
    showBrand: Boolean,
    val item: ItemMnuV2?,
    itemBinding: ItemMnuBinding,
    val itemChangedCallback: ItemChangedCallback?
) {
    companion object {
        /**
         * Zero and negative stock both count as unavailable.
         */
        fun isAvailable(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }
}
