package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import views.NpsRatingView
import views.TagsView

/** A binding: the layout's root and the views its callers look up. */
abstract class LayoutBinding(private val rootView: View) : ViewBinding {
    override fun getRoot() = rootView

    protected fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)!!
}

private fun inflate(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean) = inflater.inflate(layout, parent, attach)

class ManufacturerItemBinding(root: View) : LayoutBinding(root) {
    val cvStore: View = find(R.id.cvStore)
    val ivStoreCoverImage: ImageView = find(R.id.ivStoreCoverImage)
    val alphaView: View = find(R.id.alphaView)
    val ivBrandLogo: ImageView = find(R.id.ivBrandLogo)
    val tvBrandName: TextView = find(R.id.tvBrandName)
    val cvTags: TagsView = find(R.id.cvTags)
    val tagsComposeView: View = find(R.id.tagsComposeView)
    val tvNameFood: TextView = find(R.id.tvNameFood)
    val tvStatus: TextView = find(R.id.tvStatus)
    val groupPickupTime: View = find(R.id.groupPickupTime)
    val tvPickupInterval: TextView = find(R.id.tvPickupInterval)
    val tvValue: TextView = find(R.id.tvValue)

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = ManufacturerItemBinding(inflate(i, R.layout.manufacturer_item, p, a))
    }
}

class AboutSectionBinding(root: View) : LayoutBinding(root) {
    val aboutLayout: View = root

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = AboutSectionBinding(inflate(i, R.layout.about_section, p, a))
    }
}

class PaddedSectionBinding(root: View) : LayoutBinding(root) {
    val contentLayout: View = root

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = PaddedSectionBinding(inflate(i, R.layout.padded_section, p, a))
    }
}

class SimpleSectionBinding(root: View) : LayoutBinding(root) {
    val npsRatingView = root as NpsRatingView

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = SimpleSectionBinding(inflate(i, R.layout.simple_section, p, a))
    }
}

class NpsInfoBinding(root: View) : LayoutBinding(root) {
    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = NpsInfoBinding(inflate(i, R.layout.nps_info, p, a))
    }
}

class ImageItemBinding(root: View) : LayoutBinding(root) {
    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = ImageItemBinding(inflate(i, R.layout.image_item, p, a))
    }
}

class AdvertisementSingleBinding(root: View) : LayoutBinding(root) {
    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = AdvertisementSingleBinding(inflate(i, R.layout.advertisement_single, p, a))
    }
}

class IndexedItemBinding(root: View) : LayoutBinding(root)

class CategoryBinding(root: View) : LayoutBinding(root) {
    val categoryIconIv: ImageView = find(R.id.categoryIconIv)
    val title: TextView = find(R.id.title)
    val body: TextView = find(R.id.body)
    val button: Button = find(R.id.button)

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = CategoryBinding(inflate(i, R.layout.category, p, a))
    }
}

class CategoryCardBinding(root: View) : LayoutBinding(root) {
    val categoryIconIv: ImageView = find(R.id.categoryIconIv)
    val title: TextView = find(R.id.title)
    val body: TextView = find(R.id.body)
    val button: Button = find(R.id.button)

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = CategoryCardBinding(inflate(i, R.layout.category_card, p, a))
    }
}

class CarouselBinding(root: View) : LayoutBinding(root) {
    val carouselRecyclerView = root as RecyclerView

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = CarouselBinding(inflate(i, R.layout.carousel, p, a))
    }
}

class ItemMnuBinding(root: View) : LayoutBinding(root) {
    val ivStoreCoverImage: ImageView = find(R.id.ivStoreCoverImage)
    val ivBrandLogo: ImageView = find(R.id.ivBrandLogo)
    val tvItemName: TextView = find(R.id.tvItemName)
    val tvItemPrice: TextView = find(R.id.tvItemPrice)
    val tvItemValue: TextView = find(R.id.tvItemValue)
    val composeView: ComposeView = find(R.id.composeView)
}

class ItemCardBinding(root: View) : LayoutBinding(root) {
    val firstItem = ItemMnuBinding(find(R.id.firstItem))
    val secondItem = ItemMnuBinding(find(R.id.secondItem))

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = ItemCardBinding(inflate(i, R.layout.item_card, p, a))
    }
}

class ManufacturerFragmentBinding(root: View) : LayoutBinding(root) {
    val headerContainer: LinearLayout = find(R.id.headerContainer)
    val clearFilter: Button = find(R.id.clearFilter)
    val swipeRefresh: SwipeRefreshLayout = find(R.id.swipeRefresh)
    val recyclerView: RecyclerView = find(R.id.recyclerView)
    val emptyText: TextView = find(R.id.emptyText)
    val retryButton: Button = find(R.id.retryButton)
    val loadingView: View = find(R.id.loadingView)

    companion object {
        fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean) = ManufacturerFragmentBinding(inflate(i, R.layout.manufacturer_fragment, p, a))
    }
}
