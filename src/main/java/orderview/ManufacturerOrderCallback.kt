package orderview

import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import handlers.FlashSaleHandler

/** kind 1: the screen's close action; kind 2: builds the activity's helper, released at onDestroy. */
class ManufacturerOrderCallback(private val activity: ManufacturerOrderActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        1 -> activity.onBackPressedDispatcher.onBackPressed()
        else -> FlashSaleHandler(activity).also { activity.helper = it }
    }
}
