package handlers

import android.content.Intent
import cleanup.Releasable
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/** The activity's helper while it lives; released when the activity is destroyed. */
class FlashSaleHandler(private val activity: ManufacturerOrderActivity) : Releasable {
    override fun release() {
        activity.helper = null
    }

    /** Opens [item]'s screen, closing this one when [finish] is set. */
    fun openItem(item: FlashSalesItem, finish: Boolean) {
        activity.startActivity(Intent(activity, ItemViewActivity::class.java).putExtra("ITEM_ID", item.itemId))
        if (finish) activity.finish()
    }
}
