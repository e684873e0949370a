/*
 * Paging adapter for a manufacturer screen that mixes item tiles, an about section, padded
 * sections, an NPS info row, a row of NPS rating cards, image rows and advertisements. Each view
 * type code maps to one binding and holder in onCreateViewHolder and to one cast in
 * bindItemViewHolder, with 0 standing for an advertisement. The NPS rating row reads ratingItems,
 * selectedPosition and ratingCallback. NpsItemCallback changes these fields from outside and then
 * calls notifyDataSetChanged.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.AdvertisementSingleBinding
import databinding.ImageItemBinding
import databinding.AboutSectionBinding
import databinding.NpsInfoBinding
import databinding.SimpleSectionBinding
import databinding.PaddedSectionBinding
import databinding.ManufacturerItemBinding
import app.nps.NpsCallback
import nps.NpsItem
import adapter.AdapterItem
import app.paging.AdvertisementViewHolder
import app.paging.BasePagingAdapter
import app.paging.PagingViewHolder

class PagingManufacturerAdapter(itemChangedCallback: ItemChangedCallback, items: ArrayList<AdapterItem>?, val enabled: Boolean) :
    BasePagingAdapter(itemChangedCallback, items) {

    /**
     * Survey entries for the NPS rating row. The field must be non-null whenever that row is
     * bound, or the !! throws. NpsItemCallback edits and shrinks this list in place.
     */
    var ratingItems: MutableList<NpsItem>? = null
    var ratingCallback: NpsCallback? = null
    /**
     * Index handed to the rating view on bind. NpsItemCallback sets it to the entry answered last.
     */
    var selectedPosition = 0
    /**
     * Read only when a padded holder is created, so a later change affects new holders, not ones
     * already made.
     */
    var columnCount = 0

    val itemChangedCallback = itemChangedCallback
    /**
     * Same list reference that the base class receives. NpsItemCallback removes the NPS row from
     * it directly.
     */
    val items: MutableList<AdapterItem>? = items

    override fun bindItemViewHolder(holder: PagingViewHolder, position: Int) {
        val type = getItemViewType(position)
        val items1 = this.items
        if (type == smallItemViewType) {
            val itemViewHolder = holder as ManufacturerItemViewHolder
            // A null items list makes this pass null to bind instead of throwing.
            itemViewHolder.bind(items1?.get(position))
        } else if (type == aboutViewType) {
            val aboutViewHolder = holder as AboutViewHolder
            aboutViewHolder.bind(items1?.get(position))
        } else if (type == paddedViewType) {
            val paddedViewHolder = holder as PaddedViewHolder
            paddedViewHolder.bind(items1?.get(position))
        } else if (type == npsInfoViewType) {
            val npsInfoViewHolder = holder as NpsInfoViewHolder
            npsInfoViewHolder.bind(items1?.get(position))
        } else if (type == npsListViewType) {
            val itemViewHolder = holder as SimpleItemViewHolder
            val ratingView = itemViewHolder.binding.npsRatingView
            // This row is bound from ratingItems, not from items at position, and the callback is
            // wrapped with the code 1.
            ratingView.setItemViews(ratingItems!!, selectedPosition, ItemCallbackWrapper(ratingCallback, 1))
        } else if (type == imageItemViewType) {
            val imageItemViewHolder = holder as ImageItemViewHolder
            imageItemViewHolder.bind(items1?.get(position))
        } else if (type != 0) {
            throw IllegalStateException("unsupported adapter view type")
        }
    }

    override fun onBindViewHolder(holder: PagingViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder {
        val itemCallback = this.itemChangedCallback
        if (viewType == this.smallItemViewType) {
            val manufacturerItemBinding = ManufacturerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            return ManufacturerItemViewHolder(manufacturerItemBinding, itemCallback, enabled)
        }
        if (viewType == this.aboutViewType) {
            val aboutSectionBinding = AboutSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            return AboutViewHolder(aboutSectionBinding, itemCallback)
        }
        if (viewType == this.paddedViewType) {
            val itemManufacturerPaddingBinding = PaddedSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            // columnCount is fixed into the holder at creation time.
            return PaddedViewHolder(itemManufacturerPaddingBinding, this.columnCount, itemCallback)
        }
        if (viewType == this.npsInfoViewType) {
            val itemNpsInfoBinding = NpsInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            // The NPS info holder gets only the root view and no callback.
            return NpsInfoViewHolder(itemNpsInfoBinding.root)
        }
        if (viewType == npsListViewType){
            val infoBinding = SimpleSectionBinding.inflate(
                LayoutInflater.from(parent.context), null, false
            )
            return SimpleItemViewHolder(infoBinding,itemCallback)
        }
        if(viewType == imageItemViewType){
            val imageItemBinding = ImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            return ImageItemViewHolder(imageItemBinding, itemCallback)
        }
        // Only 0 falls through to the advertisement holder, and any other unlisted code throws.
        if (viewType != 0) {
            throw IllegalStateException("view not set")
        }
        val advertisementBinding = AdvertisementSingleBinding.inflate(
            LayoutInflater.from(parent.context),
            null,
            false
        )
        return AdvertisementViewHolder(advertisementBinding)
    }
}
