/*
 * Shows a list that joins two adapters: manufacturerAdapter's element rows first, then the paged
 * items in PagingManufacturerAdapter. onViewCreated starts collectors that send the view model's
 * loading, view state and response flows to ManufacturerFragmentAction with codes 9, 10 and 8.
 * Every page goes through action 7: showResponse sends the first page, and the scroll listener
 * sends each later page of currentResponse. A category click loads a filtered response and keeps
 * the unfiltered one aside. binding exists only between onCreateView and onDestroyView, so view
 * code checks it for null.
 */
package app.actions

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Impression
import api.ApiClient
import app.di.GraphFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.CategoryCard
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import databinding.ManufacturerFragmentBinding
import helpers.ImageLoader
import kotlinx.coroutines.launch
import listing.ItemMetricsCollector
import listing.StoreActions
import nps.NpsItem
import o6.ProductListViewModel
import states.ViewState
import views.LoadingOverlay

/**
 * A second name for ManufacturerFragment; both name the same type.
 */
typealias CarouselItems = ManufacturerFragment

/**
 * The delivery tab: the response's element rows (category cards, item cards, rating row) above the
 * manufacturer items, which are shown page by page as the list scrolls to its end.
 */
class ManufacturerFragment : GraphFragment(), ItemChangedCallback, CategoryCardCallback, StoreActions {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run with no view reads it
     * through ?. or returns early.
     */
    var binding: ManufacturerFragmentBinding? = null
    val viewModel: ProductListViewModel by viewModels()
    /**
     * Built on first read by ManufacturerFragmentFactory with code 0 and cast to LoadingOverlay;
     * the cast throws if the factory returns another type.
     */
    val loadingOverlay: Lazy<LoadingOverlay> = lazy { ManufacturerFragmentFactory(this, 0)() as LoadingOverlay }

    /** The orders to rate, shown by the rating row; the same list under both names. */
    val ratingList = ArrayList<NpsItem>()
    val npsItems get() = ratingList
    var itemsAdapter: PagingManufacturerAdapter? = null
    /**
     * Throws if read before setupAdapter has run; showResponse calls setupAdapter first when the
     * adapter is null.
     */
    val pagingManufacturerAdapter get() = itemsAdapter!!
    /**
     * Created once per fragment, so it outlives view recreation; setupAdapter attaches it again to
     * each new recycler view.
     */
    val manufacturerAdapter = ManufacturerAdapter(this)
    var currentResponse: ManufacturerItemsV2Response? = null
    /**
     * Written only while no filter is on, so it keeps the last full response.
     */
    var unfilteredResponse: ManufacturerItemsV2Response? = null
    var isFiltered = false
    /**
     * Taken from the layout manager just before a filter load replaces the list.
     */
    var recyclerViewState: Parcelable? = null
    var lastViewState: ViewState? = null

    var currentRatingIndex = 0
    var npsAdapterPosition = 0
    var npsSectionCount = 0
    var npsClosed = false
    var extraItemCount = 0
    var lastLoadedPage = 0
    var navigateFlag = false
    var pendingRefresh = false
    var pendingReload = false
    override val trackedCards = HashMap<ItemKey, CarouselItem>()

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ManufacturerFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // Must come after binding is set, because setupAdapter reaches the recycler view through
        // binding.
        setupAdapter()
        // A pull to refresh loads with an empty filter text, the same call as the first load.
        binding.swipeRefresh.setOnRefreshListener { onRetry(this) }
        binding.retryButton.setOnClickListener { ManufacturerFragmentFactory(this, 1)() }
        binding.clearFilter.setOnClickListener {
            // The clear button hides itself before action 6 handles the click.
            it.visibility = View.GONE
            ManufacturerFragmentAction(this, 6)(it)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val vm = viewModel()
                val response = currentResponse
                // canScrollVertically(1) is false only at the bottom of the list. The other checks
                // stop paging after the last page, during a load, or before any response exists.
                if (!recyclerView.canScrollVertically(1) && !vm.isLastPage && !vm.isLoading && response != null) {
                    // The page number goes up before vm.page(response) is read, so each qualifying
                    // scroll event at the bottom moves the list one page on.
                    vm.currentPage++
                    ManufacturerFragmentAction(this@ManufacturerFragment, 7)(vm.page(response))
                }
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel()
        // The collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again for the next view.
        viewLifecycleOwner.lifecycleScope.launch { vm.loading.collect(ManufacturerFragmentAction(this@ManufacturerFragment, 9)::invoke) }
        viewLifecycleOwner.lifecycleScope.launch { vm.viewState.collect(ManufacturerFragmentAction(this@ManufacturerFragment, 10)::invoke) }
        viewLifecycleOwner.lifecycleScope.launch { vm.responses.collect(ManufacturerFragmentAction(this@ManufacturerFragment, 8)::invoke) }
        viewLifecycleOwner.lifecycleScope.launch { manufacturerCollectCoroutine(requireActivity() as MainActivity, this@ManufacturerFragment) }
        // Loads only when nothing has been shown yet. A recreated view that still has a response
        // makes no request.
        if (currentResponse == null) vm.load("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupAdapter() {
        // A new empty list each time, so a new adapter starts with no items.
        val adapter = PagingManufacturerAdapter(this, ArrayList(), true)
        itemsAdapter = adapter
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = ConcatAdapter(manufacturerAdapter, adapter)
        }
    }

    /**
     * Shows [response], which further pages come from: its element rows, then the first page of its items (an empty
     * text goes when it has items). An unfiltered response is kept for clearing a filter.
     */
    fun showResponse(response: ManufacturerItemsV2Response) {
        // Filtered responses never overwrite unfilteredResponse, which keeps clearing a filter
        // possible.
        if (!isFiltered) unfilteredResponse = response
        currentResponse = response
        // When the response has no items, the empty text is left as it was.
        if (response.items.isNotEmpty()) binding?.emptyText?.text = ""
        if (itemsAdapter == null) setupAdapter()
        // The old items are cleared and the adapter notified before action 7 adds the first page
        // of the new response.
        pagingManufacturerAdapter.items!!.clear()
        pagingManufacturerAdapter.notifyDataSetChanged()
        manufacturerAdapter.setElements(response.elements)
        ManufacturerFragmentAction(this, 7)(viewModel().page(response))
    }

    fun onNpsClosed(index: Int) {
        // The index is ignored; the rating position always returns to 0.
        currentRatingIndex = 0
    }

    override fun onDisplayFaq(holder: RecyclerView.ViewHolder, type: ItemChangedCallback.FaqType) {
        AlertDialog.Builder(requireContext()).setMessage(R.string.faq_partner_in_contact).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Opens the item's screen: a ManufacturerItem's details, or an item card's item. */
    override fun onItemClicked(item: Any) {
        startActivity(
            if (item is ManufacturerItem) {
                // The item goes to the details screen whole, as JSON text from ApiClient.json
                // under the key ITEM.
                Intent(requireContext(), ManufacturerItemDetailsActivity::class.java)
                    .putExtra("ITEM", ApiClient.json.encodeToString(ManufacturerItem.serializer(), item))
            } else {
                // Any item that is not a ManufacturerItem must be a BaseItemMnuV2, or the cast
                // throws.
                Intent(requireContext(), ItemViewActivity::class.java).putExtra("ITEM_ID", (item as BaseItemMnuV2).itemId)
            }
        )
    }

    /** Filters the list by the card's category; clearing the filter restores the list and its scroll state. */
    override fun onCategoryClicked(card: CategoryCard) {
        val binding = binding ?: return
        recyclerViewState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        isFiltered = true
        binding.clearFilter.visibility = View.VISIBLE
        // A card with no title loads with an empty filter text, the same as an unfiltered load.
        viewModel().load(card.title.orEmpty())
    }

    /**
     * Each impression goes to action 0 as Impression(type, key); onTracked runs after it has been
     * handed over.
     */
    override fun itemMetricsCollector() = ItemMetricsCollector { _, type, key, onTracked ->
        ManufacturerFragmentAction(this, 0)(Impression(type, key))
        onTracked()
    }

    companion object {
        fun isAvailable(item: ManufacturerItem) = ImageLoader.isItemAvailable(item)

        fun onRetry(fragment: ManufacturerFragment) {
            fragment.viewModel().load("")
        }
    }
}
