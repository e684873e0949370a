package handlers

import cleanup.Releasable
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/** The activity's helper while it lives; released when the activity is destroyed. */
class FlashSaleHandler(private val activity: ManufacturerOrderActivity) : Releasable {
    override fun release() {
        activity.helper = null
    }
}
