/*
 * Wraps a SimpleSectionBinding, giving its root view to BaseSimpleViewHolder.
 */
package app.actions

import databinding.SimpleSectionBinding

import adapter.BaseSimpleViewHolder

class SimpleItemViewHolder(
    val binding: SimpleSectionBinding,
    callback: ItemChangedCallback
) : BaseSimpleViewHolder(binding.root)
