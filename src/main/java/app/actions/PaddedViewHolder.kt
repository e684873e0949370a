/*
 * Sets vertical padding on the section by position: the first section gets twice the top and
 * bottom spacing of later ones.
 */
package app.actions

import databinding.PaddedSectionBinding

import helpers.ImageLoader

import adapter.AdapterItem
import adapter.BasePaddedViewHolder

class PaddedViewHolder(
    val binding: PaddedSectionBinding,
    val index: Int,
    callback: ItemChangedCallback
) : BasePaddedViewHolder(binding.root) {

    override fun bind(item: AdapterItem?) = with(binding) {
        // An index above 0 gets 26 dp side and 48 dp vertical padding; index 0 or less gets 96 dp
        // vertically. The item is never read.
        if (index > 0) {
            contentLayout.setPadding(
                ImageLoader.dpToPx(26),
                ImageLoader.dpToPx(48),
                ImageLoader.dpToPx(26),
                ImageLoader.dpToPx(48)
            )
        } else {
            contentLayout.setPadding(
                ImageLoader.dpToPx(26),
                ImageLoader.dpToPx(96),
                ImageLoader.dpToPx(26),
                ImageLoader.dpToPx(96)
            )
        }
    }
}
