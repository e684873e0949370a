/*
 * Fills one of two item slots in a card binding with a menu item's picture, name, prices, brand
 * logo and a Compose stock label, and dims items that are out of stock. bind picks the slot by
 * index and shows it when an item is given, or hides it when the item is null. It wires clicks to
 * the callback and records each bound slot's root view by item id. Each call fills one slot, so a
 * two-item card needs one call per index.
 */
package cards

import android.graphics.Paint
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import databinding.ItemCardBinding
import formatting.PriceFormatter
import helpers.ImageLoader
import app.actions.ItemChangedCallback

class StoreItemBinder(
    val showBrand: Boolean,
    item: BaseItemMnuV2?,
    secondItem: BaseItemMnuV2?,
    val itemBinding: ItemCardBinding,
    val itemChangedCallback: ItemChangedCallback?
) {

    /**
     * An insertion-ordered map from item id to slot root view. Rebinding the same id replaces its
     * view, and nothing here removes entries.
     */
    val viewsByItemId = LinkedHashMap<String, View>()

    companion object {
        // Same rule as ItemCardItem's check: stock must be above zero.
        fun isAvailable(baseItemMnuV2: BaseItemMnuV2) = baseItemMnuV2.availableStock > 0
    }

    fun bind(index: Int, item: BaseItemMnuV2?) {
        // Index 1 selects the second slot; 0 and any other value fall back to the first.
        val interiorBinding = when (index) {
            1 -> itemBinding.secondItem
            else -> itemBinding.firstItem
        }
        val root = interiorBinding.root

        if (item != null) {
            root.visibility = View.VISIBLE
            val imageUrl = item.coverPicture?.currentUrl
            // The previous image is cleared before loading the new URL, which is null when the
            // item has no cover picture.
            ImageLoader.clearImage(interiorBinding.ivStoreCoverImage)
            ImageLoader.loadImage(imageUrl, interiorBinding.ivStoreCoverImage)

            val context = root.context
            val itemName = if (context == null) {
                ""
            } else {
                // A null or empty name falls back to the hidden item string; with no context the
                // name is blank.
                item.itemName.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.hidden_item_str)
            }
            interiorBinding.tvItemName.text = itemName
            interiorBinding.tvItemPrice.text = PriceFormatter.formatPrice(item.itemPrice, 1)
            // The listener captures this item, so a later bind of the slot replaces it with the
            // new item's click.
            root.setOnClickListener {
                itemChangedCallback?.onItemClicked(item)
            }

            viewsByItemId[item.itemId] = root

            /**
             * Compose configuration
             ***************/
            interiorBinding.composeView.apply {
                // Each bind sets new content, so the stock label shows the item from the latest
                // call.
                setContent {
                    ActionButton(item)
                }
            }

            val itemValue = item.itemValue
            // A missing value, or one of zero minor units, hides the original price; otherwise it
            // is shown struck through.
            if (itemValue != null && itemValue.minorUnits != 0) {
                interiorBinding.tvItemValue.apply {
                    visibility = View.VISIBLE
                    text = PriceFormatter.formatPrice(itemValue, 1)
                    // The OR keeps existing flags and changes nothing if the strike flag is
                    // already set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                interiorBinding.tvItemValue.visibility = View.GONE
            }

            // Items without stock are drawn at 40% opacity: availableStock 0 gives 0.4f, and 3
            // gives 1f.
            interiorBinding.ivStoreCoverImage.alpha = if (isAvailable(item)) 1f else 0.4f
            interiorBinding.tvItemValue.alpha = if (isAvailable(item)) 1f else 0.4f
            interiorBinding.tvItemPrice.alpha = if (isAvailable(item)) 1f else 0.4f
            interiorBinding.tvItemName.alpha = if (isAvailable(item)) 1f else 0.4f

            // The logo shows only when showBrand is set, the item has a brand and that brand has a
            // logo URL; every other case hides it.
            if (showBrand) {
                val brand = item.manufacturerItemProperties.brand
                if (brand != null) {
                    // A brand without a logo hides the logo view
                    val brandLogo = brand.brandLogo?.currentUrl
                    if (brandLogo != null) {
                        interiorBinding.ivBrandLogo.visibility = View.VISIBLE
                        ImageLoader.loadLogo(brandLogo, interiorBinding.ivBrandLogo)
                    } else {
                        interiorBinding.ivBrandLogo.visibility = View.GONE
                    }
                } else {
                    interiorBinding.ivBrandLogo.visibility = View.GONE
                }
            } else {
                interiorBinding.ivBrandLogo.visibility = View.GONE
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
            root.visibility = View.INVISIBLE
        }
    }

    @Composable
    private fun ActionButton(item: BaseItemMnuV2) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = item.availableStock.toString())
        }
    }
}
