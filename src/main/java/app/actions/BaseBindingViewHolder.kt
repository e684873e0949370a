/*
 * Holds an ItemMnuBinding and passes its root view to BaseViewHolder.
 */
package app.actions

import databinding.ItemMnuBinding

class BaseBindingViewHolder(
    val binding: ItemMnuBinding
) : BaseViewHolder(binding.root)
