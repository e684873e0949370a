/*
 * More hand-written bindings on the LayoutBinding base, each looking up its views eagerly in the
 * constructor. Nested bindings are built on sub-views or on the same root: LoyaltyFragmentBinding
 * builds a LoyaltyBannerBinding on the loyalty_banner view and a CardBinding on its own root. Only
 * TagRowBinding has an inflater companion; the others need a view the caller already holds.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

/** The bindings of the layout listeners' screens: each layout's root and the views its callers use. */
class TagRowBinding(root: View) : LayoutBinding(root) {
    /**
     * The root must be a LinearLayout, or the cast throws during construction.
     */
    val tagContainer = root as LinearLayout

    companion object : BindingInflater<TagRowBinding>(R.layout.tag_row, ::TagRowBinding)
}

class DescriptionBinding(root: View) : LayoutBinding(root) {
    val descriptionText: TextView = find(R.id.description_text)
    val expandIndicator: View = find(R.id.expand_indicator)
    val expandButton: View = find(R.id.expand_button)
}

class LoyaltyFragmentBinding(root: View) : LayoutBinding(root) {
    val contentContainer: View = find(R.id.content_container)
    val bannerText: View = find(R.id.loyalty_banner_text)
    /**
     * The banner binding searches only inside loyalty_banner, so cv_loyalty_banner must be a
     * descendant of that view.
     */
    val banner = LoyaltyBannerBinding(find(R.id.loyalty_banner))
    /**
     * CardBinding shares this root, so additional_options is looked up across the whole fragment
     * layout.
     */
    val card = CardBinding(root)
}

class LoyaltyBannerBinding(root: View) : LayoutBinding(root) {
    val cvLoyaltyBanner: View = find(R.id.cv_loyalty_banner)
}

class CardBinding(root: View) : LayoutBinding(root) {
    val additionalOptions: View = find(R.id.additional_options)
}

/** The loyalty welcome dialog's views. */
class LoyaltyWelcomeDialogBinding(
    root: FrameLayout,
    closeButton: ImageView,
    headerImage: ImageView,
    container: FrameLayout,
    titleText: TextView,
    messageText: TextView,
    bodyText: TextView,
    footerText: TextView,
    kind: Int
)

/**
 * MenuItemBinding and ItemViewBinding both look up item_name and bottom_container. Ids resolve per
 * root, so each binding needs its own inflated layout.
 */
class MenuItemBinding(root: View) : LayoutBinding(root) {
    val itemViewScrollViewMnu: ScrollView = find(R.id.item_view_scroll_view_mnu)
    val itemName: TextView = find(R.id.item_name)
    val itemNameCut: TextView = find(R.id.item_name_cut)
    val faqList: LinearLayout = find(R.id.faq_list)
    val bottomContainer: View = find(R.id.bottom_container)
}

class ItemViewBinding(root: View) : LayoutBinding(root) {
    val itemViewScrollView: ScrollView = find(R.id.item_view_scroll_view)
    val itemName: TextView = find(R.id.item_name)
    /**
     * The view with id item_description must be a DescriptionModuleView, or construction fails
     * with a ClassCastException.
     */
    val description: DescriptionModuleView = find(R.id.item_description)
    val checkoutHost: View = find(R.id.checkout_host)
    val itemsLeft: TextView = find(R.id.items_left)
    val bottomContainer: View = find(R.id.bottom_container)
}
