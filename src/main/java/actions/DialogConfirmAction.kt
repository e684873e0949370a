package actions

import S.h0_2
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/** kind 10 (as X4.ActionDispatcher's kind 10): reloads the order in the store and closes the dialog. */
class DialogConfirmAction(kind: Int, private val activity: ManufacturerOrderActivity, private val showDialog: h0_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.getOrderViewModel()
        viewModel.orderStore.order.value?.let { viewModel.loadOrder(it.orderId) }
        showDialog.value = false
    }
}
