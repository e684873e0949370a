/*
 * Shows a list of category cards in a RecyclerView, all in the compact layout or all in the wide
 * featured layout, chosen once by the useWideLayout flag. getItemViewType turns that flag into a
 * view type. onCreateViewHolder inflates the matching binding and wraps it with the shared
 * CategoryCardCallback. onBindViewHolder fills title, body and icon and attaches a click action to
 * the button. The compact path pairs CategoryBinding with CategoryCardViewHolder and
 * CategoryCardClickAction, and the wide path pairs CategoryCardBinding with
 * FeaturedCategoryViewHolder and FeaturedCategoryCardClickAction.
 */
package app.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryCardClickAction
import app.category.FeaturedCategoryCardClickAction
import databinding.CategoryBinding
import databinding.CategoryCardBinding
import app.util.loadImage
import com.app.tgtg.model.remote.item.response.CategoryCard

internal class CategoryCardAdapter(
    val categoryCardCallback: CategoryCardCallback,
    val useWideLayout: Boolean,
    val cards: List<CategoryCard?>
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * View type code for the wide layout, while the compact layout uses 0. The two codes must
     * differ, because onBindViewHolder picks its cast by comparing against 0 first; a wide code of
     * 0 would cast a wide holder to CategoryCardViewHolder.
     */
    val wideViewType = 1

    override fun getItemCount(): Int {
        return this.cards.size
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     * The values of view type can be defined freely by implementations.
     *
     * @param position Position to query
     * @return integer value identifying the type of the view needed to represent the item at position. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so one adapter instance only ever holds one kind of
        // holder. For example, useWideLayout = true gives 1 for every row.
        return if (this.useWideLayout) this.wideViewType else 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == 0) {
            // This cast holds because onCreateViewHolder picks the holder from the same
            // useWideLayout flag that produced this view type.
            val cardViewHolder = holder as CategoryCardViewHolder
            val card = cards[position]
            // A null entry is skipped, so nothing on the holder is set for that position.
            if (card != null) {
                val callback = cardViewHolder.callback
                val binding = cardViewHolder.binding
                // The click action is built on every bind from the current card, and
                // setOnClickListener replaces the earlier listener, so a recycled button acts on
                // the card bound last.
                val clickAction = CategoryCardClickAction(card, binding, callback)
                binding.title.text = card.title
                binding.body.text = card.body

                binding.button.setOnClickListener { clickAction() }

                val categoryImage = card.categoryImage
                val imageView = binding.categoryIconIv

                // An image without a `currentUrl` hides the view like a missing image.
                if (categoryImage?.currentUrl != null) {
                    categoryImage.currentUrl?.let {
                        imageView.visibility = View.VISIBLE
                        // Visibility is set back to VISIBLE on every bind, because a recycled view
                        // may have been hidden by an earlier card that had no image.
                        loadImage(it, imageView)
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            }
        } else if (viewType == wideViewType) {
            val cardViewHolder = holder as FeaturedCategoryViewHolder
            val card = cards[position]
            if (card != null) {
                val callback = cardViewHolder.callback
                val binding = cardViewHolder.binding
                val clickAction = FeaturedCategoryCardClickAction(card, binding, callback)
                binding.title.text = card.title
                binding.body.text = card.body

                binding.button.setOnClickListener { clickAction() }

                val categoryImage = card.categoryImage
                val imageView = binding.categoryIconIv

                // Same image rule as the compact branch: no image, or an image with no currentUrl,
                // hides the icon.
                if (categoryImage?.currentUrl != null) {
                    categoryImage.currentUrl?.let {
                        imageView.visibility = View.VISIBLE
                        loadImage(it, imageView)
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val callback = categoryCardCallback

        return if (useWideLayout) {
            // Inflated against parent with attachToParent false, so the parent supplies layout
            // params and RecyclerView attaches the view itself.
            val categoryCardBinding = CategoryCardBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)

            FeaturedCategoryViewHolder(categoryCardBinding, callback)
        } else {
            val categoryBinding = CategoryBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)

            CategoryCardViewHolder(categoryBinding, callback)
        }
    }
}
