package app.actions

import androidx.recyclerview.widget.RecyclerView

/** What the delivery tab's rows report to the screen that shows them. */
interface ItemChangedCallback {
    enum class FaqType { PARTNER_IN_CONTACT }

    fun onDisplayFaq(holder: RecyclerView.ViewHolder, type: FaqType)

    /** [item] is a ManufacturerItem or a BaseItemMnuV2. */
    fun onItemClicked(item: Any)
}

interface CategoryCardCallback {
    fun onCategoryClicked(card: com.app.tgtg.model.remote.item.response.CategoryCard)
}
