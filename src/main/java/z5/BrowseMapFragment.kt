/*
 * Shows one button per store found in items. Each button hands that store's items to
 * ActionDispatcher kind 7. Per the tests, kind 7 previews a store that has several items and opens
 * a single item in ItemViewActivity.
 */
package z5

import X4.ActionDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem

/** The map: one marker per store of [items]; a marker opens its items. */
class BrowseMapFragment : Fragment() {
    /**
     * Set this before the view is created; later changes do not rebuild the buttons.
     */
    var items: List<BasicItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Items are grouped by store id in first-seen order, and each button is labelled with that
        // id.
        for ((store, storeItems) in items.groupBy { it.store.storeId }) {
            layout.addView(Button(requireContext()).apply { text = store; setOnClickListener { ActionDispatcher(7, storeItems, this@BrowseMapFragment).invoke() } })
        }
        return layout
    }

    companion object {
        fun openItem(fragment: BrowseMapFragment, item: BasicItem) {
            // Passes the item's id as the ITEM_ID extra, which the item screen and the test read
            // back.
            fragment.startActivity(Intent(fragment.requireContext(), ItemViewActivity::class.java).putExtra("ITEM_ID", item.information.itemId))
        }
    }
}
