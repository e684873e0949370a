/*
 * Hand-written view bindings. Each binding class looks up its views under an inflated root as soon
 * as it is constructed. Each companion object extends BindingInflater, which inflates the matching
 * layout and passes the result to the binding's constructor, so Binding.inflate does both in one
 * call. A few bindings cast the root itself to a view type instead of looking up a child.
 * ItemMnuBinding has no inflater and is built on sub-views of ItemCardBinding. Because every
 * lookup is eager, a layout that lacks an id or has a view of another type fails when the binding
 * is built, not when the view is first used.
 */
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

    /**
     * findViewById returns null for an id missing under the root, and the !! turns that into a
     * NullPointerException. T comes from the declared property type, so a view of another class
     * fails with a ClassCastException at the assignment.
     */
    protected fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)!!
}

/** A binding class's companion: inflates [layout] and binds it. */
open class BindingInflater<B>(private val layout: Int, private val bind: (View) -> B) {
    /**
     * With attach true and a non-null parent, LayoutInflater.inflate returns the parent, not the
     * layout's root. Callers must pass attach false or a null parent so that bind receives the
     * layout's own root.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = bind(inflater.inflate(layout, parent, attach))
}

/**
 * Binding for manufacturer_item. Its twelve views are all looked up once, in the constructor.
 */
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

    /**
     * Calling inflate on the companion is the usual way to get this binding from a LayoutInflater.
     */
    companion object : BindingInflater<ManufacturerItemBinding>(R.layout.manufacturer_item, ::ManufacturerItemBinding)
}

class AboutSectionBinding(root: View) : LayoutBinding(root) {
    /**
     * This is the root itself, with no lookup, so it is the same object getRoot returns.
     */
    val aboutLayout: View = root

    companion object : BindingInflater<AboutSectionBinding>(R.layout.about_section, ::AboutSectionBinding)
}

class PaddedSectionBinding(root: View) : LayoutBinding(root) {
    val contentLayout: View = root

    companion object : BindingInflater<PaddedSectionBinding>(R.layout.padded_section, ::PaddedSectionBinding)
}

class SimpleSectionBinding(root: View) : LayoutBinding(root) {
    /**
     * The layout's root must itself be an NpsRatingView, or the cast throws when the binding is
     * built.
     */
    val npsRatingView = root as NpsRatingView

    companion object : BindingInflater<SimpleSectionBinding>(R.layout.simple_section, ::SimpleSectionBinding)
}

/**
 * This binding and the next two expose no named views; callers only get the root.
 */
class NpsInfoBinding(root: View) : LayoutBinding(root) {
    companion object : BindingInflater<NpsInfoBinding>(R.layout.nps_info, ::NpsInfoBinding)
}

class ImageItemBinding(root: View) : LayoutBinding(root) {
    companion object : BindingInflater<ImageItemBinding>(R.layout.image_item, ::ImageItemBinding)
}

class AdvertisementSingleBinding(root: View) : LayoutBinding(root) {
    companion object : BindingInflater<AdvertisementSingleBinding>(R.layout.advertisement_single, ::AdvertisementSingleBinding)
}

/**
 * No companion inflater, so it can only be built around a view the caller already has.
 */
class IndexedItemBinding(root: View) : LayoutBinding(root)

/** The views that the category and category_card layouts both hold. */
abstract class CategoryViewsBinding(root: View) : LayoutBinding(root) {
    val categoryIconIv: ImageView = find(R.id.categoryIconIv)
    val title: TextView = find(R.id.title)
    val body: TextView = find(R.id.body)
    val button: Button = find(R.id.button)
}

/**
 * CategoryBinding and CategoryCardBinding differ only in their layout, so both layouts must
 * contain all four ids looked up by CategoryViewsBinding.
 */
class CategoryBinding(root: View) : CategoryViewsBinding(root) {
    companion object : BindingInflater<CategoryBinding>(R.layout.category, ::CategoryBinding)
}

class CategoryCardBinding(root: View) : CategoryViewsBinding(root) {
    companion object : BindingInflater<CategoryCardBinding>(R.layout.category_card, ::CategoryCardBinding)
}

class CarouselBinding(root: View) : LayoutBinding(root) {
    /**
     * The carousel layout's root must be a RecyclerView, or construction fails.
     */
    val carouselRecyclerView = root as RecyclerView

    companion object : BindingInflater<CarouselBinding>(R.layout.carousel, ::CarouselBinding)
}

/**
 * No inflater. ItemCardBinding builds two of these on its firstItem and secondItem views, and each
 * lookup searches only inside that sub-view.
 */
class ItemMnuBinding(root: View) : LayoutBinding(root) {
    val ivStoreCoverImage: ImageView = find(R.id.ivStoreCoverImage)
    val ivBrandLogo: ImageView = find(R.id.ivBrandLogo)
    val tvItemName: TextView = find(R.id.tvItemName)
    val tvItemPrice: TextView = find(R.id.tvItemPrice)
    val tvItemValue: TextView = find(R.id.tvItemValue)
    val composeView: ComposeView = find(R.id.composeView)
}

class ItemCardBinding(root: View) : LayoutBinding(root) {
    /**
     * Each slot is searched separately, so the two sub-views can repeat the same child ids without
     * clashing.
     */
    val firstItem = ItemMnuBinding(find(R.id.firstItem))
    val secondItem = ItemMnuBinding(find(R.id.secondItem))

    companion object : BindingInflater<ItemCardBinding>(R.layout.item_card, ::ItemCardBinding)
}

/**
 * Binding for manufacturer_fragment. Its seven views are all looked up when the binding is
 * constructed.
 */
class ManufacturerFragmentBinding(root: View) : LayoutBinding(root) {
    val headerContainer: LinearLayout = find(R.id.headerContainer)
    val clearFilter: Button = find(R.id.clearFilter)
    val swipeRefresh: SwipeRefreshLayout = find(R.id.swipeRefresh)
    val recyclerView: RecyclerView = find(R.id.recyclerView)
    val emptyText: TextView = find(R.id.emptyText)
    val retryButton: Button = find(R.id.retryButton)
    val loadingView: View = find(R.id.loadingView)

    companion object : BindingInflater<ManufacturerFragmentBinding>(R.layout.manufacturer_fragment, ::ManufacturerFragmentBinding)
}
