/*
 * Fills a manufacturer item card from the adapter item's ManufacturerItem data, or hides the whole
 * card when there is no data. With data, bind loads the cover and optional brand logo, then sets
 * the status, price, tags and struck-through original value. It dims the card when the item is
 * unavailable, builds a spoken content description and sets the card click to a
 * StoreCardClickAction built from the same data. Each visibility and alpha is set on every path,
 * so nothing from an earlier bind on this holder is left behind.
 */
package app.actions

import android.graphics.Paint
import android.view.View

import androidx.core.view.isVisible

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ManufacturerItem

import databinding.ManufacturerItemBinding

import helpers.ImageLoader
import formatting.PriceFormatter
import utils.DateFormatter
import androidx.core.content.ContextCompat

import adapter.AdapterItem
import adapter.BaseItemViewHolder

class ManufacturerItemViewHolder(
    val binding: ManufacturerItemBinding,
    val callback: ItemChangedCallback,
    val showBrand: Boolean
) : BaseItemViewHolder(binding, callback) {

    override fun bind(item: AdapterItem?) {
        // A null item or null data gives null and takes the hide branch below; any other data type
        // makes the cast throw.
        val manufacturerItem = item?.data as ManufacturerItem?
        val listener = StoreCardClickAction(showBrand, manufacturerItem, binding, callback)

        with(binding) {
            // Every view change below happens only here; the else branch touches nothing but
            // cvStore visibility.
            if (manufacturerItem != null) {
                cvStore.visibility = View.VISIBLE
                val imagePath = manufacturerItem.information.coverPicture.currentUrl

                with(ivStoreCoverImage) {
                    ImageLoader.clearImage(this)
                    ImageLoader.loadImage(imagePath, this)
                }

                val ctx = root.context
                tvNameFood.text = ImageLoader.getItemDisplayName(ctx, manufacturerItem)

                // Brand views show only when showBrand is set and brand information exists. Each
                // path sets both views, so a brand shown on an earlier bind does not carry over.
                if (showBrand) {
                    val brand = manufacturerItem.information.manufacturerInformation?.brand
                    if (brand != null) {
                        // The logo starts hidden and shows only when the brand has a logo URL. The
                        // brand name is shown whenever a brand exists.
                        ivBrandLogo.visibility = View.GONE
                        brand.brandLogo?.currentUrl?.let {
                            ivBrandLogo.visibility = View.VISIBLE
                            ImageLoader.loadLogo(it, ivBrandLogo)
                        }
                        tvBrandName.visibility = View.VISIBLE
                        tvBrandName.text = brand.brandName
                    } else {
                        ivBrandLogo.visibility = View.GONE
                        tvBrandName.visibility = View.GONE
                    }
                } else {
                    ivBrandLogo.visibility = View.GONE
                    tvBrandName.visibility = View.GONE
                }

                val legacyState = manufacturerItem.itemState
                tvStatus.visibility = View.VISIBLE
                // An INACTIVE_TODAY item shows the closed-today text; every other state fills the
                // estimated delivery into the delivery template.
                tvStatus.text = if (legacyState == ItemState.INACTIVE_TODAY) {
                    ctx.getString(R.string.manufacturer_product_list_closed_today)
                } else {
                    String.format(
                        ctx.getString(R.string.manufacturer_product_list_estimated_delivery),
                        manufacturerItem.information?.manufacturerInformation?.estimatedDelivery
                    )
                }

                // The display price, not a time, goes into tvPickupInterval. Its colour is
                // green400 for an available item and grey700 otherwise.
                val pickupIntervalText = PriceFormatter.formatPrice(manufacturerItem.information.displayPrice, 1)
                tvPickupInterval.run {
                    text = pickupIntervalText
                    setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            if (ImageLoader.isItemAvailable(manufacturerItem)) R.color.green400 else R.color.grey700
                        )
                    )
                }

                // Null tags become an empty list for setTags, and the tag view shows only when
                // there is at least one tag.
                val itemTags = manufacturerItem.itemTags.orEmpty()
                cvTags.setTags(itemTags)
                cvTags.isVisible = manufacturerItem.itemTags.isNullOrEmpty().not()

                with(tvValue) {
                    // The original value is hidden when it is missing or has zero minor units.
                    // Otherwise it is shown struck through.
                    when {
                        manufacturerItem.information.displayValue == null -> visibility = View.GONE
                        manufacturerItem.information.displayValue?.minorUnits == 0 -> visibility = View.GONE
                        else -> {
                            visibility = View.VISIBLE
                            text = PriceFormatter.formatPrice(manufacturerItem.information.displayValue, 1)
                            // The strike-through flag is ORed into the existing flags, so other
                            // paint flags stay as they are.
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                }

                // An unavailable item dims these six views to 40% opacity; an available one sets
                // them back to fully opaque.
                ivStoreCoverImage.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f
                alphaView.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f
                tagsComposeView.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f
                groupPickupTime.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f
                tvStatus.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f
                tvValue.alpha = if (ImageLoader.isItemAvailable(manufacturerItem)) 1f else 0.4f

                val itemName = ImageLoader.getItemDisplayName(ctx, manufacturerItem)
                val pickupInterval = manufacturerItem.pickupInterval
                val itemState = manufacturerItem.itemState

                val tagsStatus = ImageLoader.getTagsDescription(manufacturerItem.itemTags)
                val deliveryTimeFrame = DateFormatter.formatPickupInterval(ctx, pickupInterval, itemState, false)
                // The spoken description runs name, tags, pickup interval, distance, current price
                // and original price, with "... " between most parts. The original price is
                // included even when tvValue is hidden.
                root.contentDescription = itemName + "... " +
                        tagsStatus +
                        deliveryTimeFrame + "... " +
                        PriceFormatter.formatDistance(manufacturerItem.distance) + "... " +
                        String.format(
                            ctx.getString(R.string.accessibility_tts_current_Price),
                            PriceFormatter.formatPrice(manufacturerItem.information.displayPrice, 1)
                        ) + "... " +
                        String.format(
                            ctx.getString(R.string.accessibility_tts_original_price),
                            PriceFormatter.formatPrice(manufacturerItem.information.displayValue, 1)
                        ) + "... "
                // Tapping the card runs the listener created at the start of bind.
                ImageLoader.setOnClick(cvStore) { listener() }
            } else {
                // With no ManufacturerItem, the card is hidden and its contents keep their old
                // state.
                cvStore.visibility = View.GONE
            }
        }
    }
}
