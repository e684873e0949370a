/*
 * Holds an IndexedItemBinding and its position index, rooted at the binding's root view.
 */
package app.actions

import databinding.IndexedItemBinding

class IndexedViewHolder(
    val binding: IndexedItemBinding,
    val index: Int
) : BaseViewHolder(binding.root)
