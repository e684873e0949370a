/*
 * Turns ManufacturerElement lists into RecyclerView rows: setElements wraps each element in an
 * AdapterItem and redraws everything, the element type's ordinal picks the layout, and each bind
 * builds fresh helpers for its row, such as a card adapter with a scroll-tracking controller, a
 * two-slot item binder, or a rating callback that reuses the orders of the fragment's paging
 * adapter.
 */
package app.actions

import adapter.AdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cards.CarouselController
import cards.StoreItemBinder
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerElement
import databinding.CarouselBinding
import databinding.ItemCardBinding
import databinding.SimpleSectionBinding
import nps.NpsItem

/** The delivery tab's element rows: category card carousels, pairs of item cards and the rating row. */
class ManufacturerAdapter(val fragment: ManufacturerFragment) : RecyclerView.Adapter<ManufacturerAdapter.Holder>() {
    /**
     * One holder class serves every row; onBindViewHolder tells rows apart by the binding's class,
     * so each row type needs its own binding class.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Nullable but starts empty; setElements replaces the whole list rather than editing it.
     */
    var items: MutableList<AdapterItem>? = ArrayList()
    /**
     * Read from the fragment once, at construction, so a later change to the fragment's value is
     * not seen here; null draws no rating entries.
     */
    var npsItems: MutableList<NpsItem>? = fragment.npsItems
    /**
     * The rating entry marked as selected when the rating row binds; starts at the first entry.
     */
    var selectedNpsPosition = 0

    /**
     * Each element becomes an AdapterItem holding only the element; getItemViewType and
     * onBindViewHolder depend on that element being set.
     */
    fun setElements(elements: List<ManufacturerElement>) {
        items = elements.mapTo(ArrayList()) { AdapterItem(null, null, it) }
        // A full refresh: every visible row rebinds, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Counts zero rows when items is null.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * The enum ordinal is the view type, which onCreateViewHolder maps back through
     * AdapterItemType.entries; throws if items is null or an entry has no element.
     */
    override fun getItemViewType(position: Int) = items!![position].element!!.elementType.ordinal

    /**
     * Views are inflated without attaching (false), leaving RecyclerView to add them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (AdapterItemType.entries[viewType]) {
                AdapterItemType.SMALL_CARDS_CAROUSEL -> CarouselBinding.inflate(inflater, parent, false)
                AdapterItemType.ITEM_CARDS -> ItemCardBinding.inflate(inflater, parent, false)
                AdapterItemType.NPS -> SimpleSectionBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * Every bind creates new adapters, controllers or callbacks for its row, so nothing from a
     * previous bind of this holder is reused.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val element = items!![position].element!!
        when (val binding = holder.binding) {
            is CarouselBinding -> {
                // A new card adapter for each bind, holding this element's wide and category
                // cards.
                val cards = CategoryCardAdapter(fragment, element.wideCards, element.categoryCards)
                val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                val controller = CarouselController(fragment, binding, false, fragment)
                // The controller gets the same layout manager and adapter that the RecyclerView
                // receives below, so its visibility checks read the list actually shown.
                controller.layoutManager = layoutManager
                controller.carouselData = cards
                binding.carouselRecyclerView.layoutManager = layoutManager
                binding.carouselRecyclerView.adapter = cards
                // Removes the listener left by an earlier bind of this recycled holder; without it
                // each rebind would add another listener and track every scroll several times.
                binding.carouselRecyclerView.clearOnScrollListeners()
                binding.carouselRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Each scroll step, in either direction, asks the controller to report the
                    // cards now visible.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = controller.trackVisibleItems()
                })
            }
            is ItemCardBinding -> {
                // An element may hold fewer than two items; getOrNull gives null for a missing
                // slot, so with one item slot 0 gets it and slot 1 gets null.
                val binder = StoreItemBinder(true, element.items.getOrNull(0), element.items.getOrNull(1), binding, fragment)
                // Slots 0 and 1 are bound separately and match the two items passed to the
                // constructor.
                binder.bind(0, element.items.getOrNull(0))
                binder.bind(1, element.items.getOrNull(1))
            }
            is SimpleSectionBinding -> {
                // The row shares the rating row's orders, so closing an order here removes it there too.
                val orders = (fragment.pagingManufacturerAdapter.ratingCallback as? NpsItemCallback)?.items
                // The as? above yields null when the paging adapter's rating callback is another
                // type, and that null is passed on as the orders.
                val callback = NpsItemCallback(fragment, orders as ArrayList<Any?>?, 0)
                // Draws the rating view from npsItems, an empty list when null, marks
                // selectedNpsPosition and routes events through the wrapped callback.
                binding.npsRatingView.setItemViews(npsItems.orEmpty(), selectedNpsPosition, ItemCallbackWrapper(callback, 0))
            }
        }
    }
}
