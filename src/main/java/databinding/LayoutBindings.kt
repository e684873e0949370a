package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** The bindings of the layout listeners' screens: each layout's root and the views its callers use. */
class TagRowBinding(val root: LinearLayout) {
    val tagContainer: LinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            TagRowBinding(inflater.inflate(R.layout.tag_row, parent, false) as LinearLayout)
    }
}

class DescriptionBinding(val root: View) {
    val descriptionText: TextView = root.find(R.id.description_text)
    val expandIndicator: View = root.find(R.id.expand_indicator)
    val expandButton: View = root.find(R.id.expand_button)
}

class LoyaltyFragmentBinding(val root: View) {
    val contentContainer: View = root.find(R.id.content_container)
    val bannerText: View = root.find(R.id.loyalty_banner_text)
    val banner = LoyaltyBannerBinding(root.find(R.id.loyalty_banner))
    val card = CardBinding(root)
}

class LoyaltyBannerBinding(val root: View) {
    val cvLoyaltyBanner: View = root.find(R.id.cv_loyalty_banner)
}

class CardBinding(val root: View) {
    val additionalOptions: View = root.find(R.id.additional_options)
}

/** The loyalty welcome dialog's views. */
class RecommendStoreBinding(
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

class MenuItemBinding(val root: View) {
    val itemViewScrollViewMnu: ScrollView = root.find(R.id.item_view_scroll_view_mnu)
    val itemName: TextView = root.find(R.id.item_name)
    val itemNameCut: TextView = root.find(R.id.item_name_cut)
    val faqList: LinearLayout = root.find(R.id.faq_list)
    val bottomContainer: View = root.find(R.id.bottom_container)
}

class ItemViewBinding2(val root: View) {
    val itemViewScrollView: ScrollView = root.find(R.id.item_view_scroll_view)
    val itemName: TextView = root.find(R.id.item_name)
    val description: DescriptionModuleView = root.find(R.id.item_description)
    val checkoutHost: View = root.find(R.id.checkout_host)
    val itemsLeft: TextView = root.find(R.id.items_left)
    val bottomContainer: View = root.find(R.id.bottom_container)
}
