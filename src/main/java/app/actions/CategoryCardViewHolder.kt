package app.actions

import databinding.CategoryBinding

/**
 * Represents a viewholder for a [CategoryCard]
 */
internal class CategoryCardViewHolder(val binding: CategoryBinding, val callback: CategoryCardCallback) : ItemViewHolder(binding.root)
