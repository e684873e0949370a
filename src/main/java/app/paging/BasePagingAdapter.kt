package app.paging

import adapter.AdapterItem
import androidx.recyclerview.widget.RecyclerView
import app.actions.ItemChangedCallback

/**
 * A paged list of rows: manufacturer items and the extra rows (first-purchase hint, few-items row,
 * divider before the unavailable items, rating row), each drawn by the view type of its row type.
 */
abstract class BasePagingAdapter(callback: ItemChangedCallback, private val rows: ArrayList<AdapterItem>?) :
    RecyclerView.Adapter<PagingViewHolder>() {

    val smallItemViewType = 1
    val aboutViewType = 2
    val paddedViewType = 3
    val npsInfoViewType = 4
    val npsListViewType = 5
    val imageItemViewType = 6
    var availableItemCount = 0

    abstract fun bindItemViewHolder(holder: PagingViewHolder, position: Int)

    override fun getItemCount() = rows?.size ?: 0

    override fun getItemViewType(position: Int) = when (rows!![position].type) {
        PagingItemType.ITEM -> smallItemViewType
        PagingItemType.ITEM_EXTRA_1 -> imageItemViewType
        PagingItemType.ITEM_EXTRA_2 -> aboutViewType
        PagingItemType.ITEM_EXTRA_3 -> paddedViewType
        PagingItemType.ITEM_EXTRA_4 -> npsListViewType
        else -> 0
    }

    fun addItem(item: AdapterItem) {
        rows!!.add(item)
        notifyItemInserted(rows.size - 1)
    }

    fun addItems(items: List<AdapterItem>) {
        val start = rows!!.size
        rows.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun removeLoadingItem() {
        if (rows?.removeAll { it.type == PagingItemType.LOADING } == true) notifyDataSetChanged()
    }
}
