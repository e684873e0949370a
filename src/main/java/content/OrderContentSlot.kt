/*
 * Composable slot for the manufacturer order screen. It receives the current value untyped, casts
 * it to Order, and shows the item name in the large title style and the state in a padded column.
 * It then has ManufacturerOrderActivity render the NPS survey through the private NpsSurvey
 * wrapper, which passes on the current composer.
 */
package content

import S.m_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.Order
import functions.ComposableFunction3

/** kind 16: the order's item name and state, then its NPS survey. */
class OrderContentSlot(private val activity: ManufacturerOrderActivity, kind: Int) : ComposableFunction3 {
    override fun invoke(value: Any?, composer: m_2, changed: Int) = composer.compose {
        // The cast fails at runtime if the slot receives null or anything other than an Order.
        val order = value as Order
        Column(Modifier.padding(16.dp)) {
            Text(order.itemName, style = MaterialTheme.typography.titleLarge)
            // Shows the raw enum constant name, not a localized label.
            Text(order.state.name)
        }
        // Placed after the column rather than inside it, so the column's 16 dp padding does not
        // apply to the survey.
        NpsSurvey(activity, order)
    }
}

/** The survey, skipped while its order is unchanged. */
@Composable
private fun NpsSurvey(activity: ManufacturerOrderActivity, order: Order) = activity.renderNpsSurvey(order, m_2.of(currentComposer), 0)
