package app.actions

import databinding.CategoryCardBinding

/**
 * Represents a viewholder for a [CategoryCard]
 */
internal class FeaturedCategoryViewHolder(val binding: CategoryCardBinding, val callback: CategoryCardCallback) :
    ItemViewHolder(binding.root)
