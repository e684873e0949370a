/*
 * Holds a SimpleSectionBinding and passes its root view to BaseViewHolder.
 */
package app.actions

import databinding.SimpleSectionBinding

class SimpleBindingViewHolder(
    val binding: SimpleSectionBinding
) : BaseViewHolder(binding.root)
