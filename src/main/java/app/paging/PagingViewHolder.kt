/*
 * Base holder for paged rows with a no-op bind, a holder for advertisement rows built on a view
 * binding's root, and the row types.
 */
package app.paging

import adapter.AdapterItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class PagingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Does nothing unless overridden; item may be null.
     */
    open fun bind(item: AdapterItem?) {}
}

class AdvertisementViewHolder(binding: ViewBinding) : PagingViewHolder(binding.root)

/**
 * BasePagingAdapter maps these types to view types; LOADING rows are the ones removeLoadingItem
 * drops.
 */
enum class PagingItemType { ITEM, LOADING, ITEM_EXTRA_1, ITEM_EXTRA_2, ITEM_EXTRA_3, ITEM_EXTRA_4 }
