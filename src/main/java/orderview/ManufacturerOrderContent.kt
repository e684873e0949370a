/*
 * Provides the two composable parts of the order screen as one function class, with kind choosing
 * the part. Both collect the order store's flow as state, so each new order recomposes them. Kind
 * 0 draws a top bar titled with the item name, left empty while no order is loaded. Any other kind
 * wraps renderLoadableOrder in MaterialTheme and passes it the current order, which may be null,
 * with changed flags of 0.
 */
package orderview

import S.m_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/** kind 0: the top bar with the item name; kind 1: the screen's content, the order from the store. */
class ManufacturerOrderContent(private val activity: ManufacturerOrderActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * TopAppBar is experimental in Material 3, so using it requires this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        val order = activity.getOrderViewModel().orderStore.order
        if (kind == 0) {
            m_2.of(composer).compose { TopAppBar(title = { Text(order.collectAsState().value?.itemName.orEmpty()) }) }
        } else {
            m_2.of(composer).compose {
                MaterialTheme { activity.renderLoadableOrder(order.collectAsState().value, m_2.of(currentComposer), 0) }
            }
        }
    }
}
