/*
 * Maps three holder names onto two bases and defines BaseItemViewHolder, which passes its
 * binding's root view to PagingViewHolder.
 */
package adapter

import androidx.viewbinding.ViewBinding
import app.actions.ItemChangedCallback
import app.paging.PagingViewHolder

typealias BaseAboutViewHolder = BaseItemViewHolder
typealias BasePaddedViewHolder = PagingViewHolder
typealias BaseSimpleViewHolder = PagingViewHolder

abstract class BaseItemViewHolder(binding: ViewBinding, itemCallback: ItemChangedCallback) : PagingViewHolder(binding.root)
