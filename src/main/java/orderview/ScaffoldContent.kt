/*
 * Draws the body of the order screen's scaffold: a scrolling column, inset by the scaffold
 * padding, that holds the order content slot, the latest failure message and a row of three
 * buttons. fullWidth chooses the width, filling the screen when true and capped at 600 dp
 * otherwise; it is read during composition, so a change triggers recomposition. screenState is
 * read on each composition and must hold a Throwable or null; a message appears in the theme's
 * error colour, and null shows nothing. Each button only runs its callback, in order close, the
 * update dialog and the action sheet.
 */
package orderview

import A.V0_2
import S.m_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.Order
import functions.ComposableFunction3

/** The scaffold's body: the order content, the last failure, and the close, dialog and sheet buttons. */
class ScaffoldContent(
    private val scrollState: V0_2,
    private val order: Order,
    private val activity: ManufacturerOrderActivity,
    private val contentSlot: ComposableFunction3,
    private val screenState: Lazy<Any?>,
    private val onShowSheet: Function0<*>,
    private val onAction: Function0<*>,
    private val fullWidth: State<Boolean>,
    private val onShowDialog: Function0<*>
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * All content is drawn through the composer that the scaffold passes in.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = m_2.of(composer).compose {
        val width = if (fullWidth.value) Modifier.fillMaxWidth() else Modifier.widthIn(max = 600.dp)
        // Scrolling uses the state handed in by the caller, so whoever holds that state keeps the
        // position.
        Column(Modifier.padding(padding).verticalScroll(scrollState).then(width)) {
            // The slot receives the whole order with changed flags of 0 and decides for itself
            // what to draw.
            contentSlot(order, m_2.of(currentComposer), 0)
            (screenState.value as Throwable?)?.let { Text(it.message.orEmpty(), Modifier.padding(16.dp), MaterialTheme.colorScheme.error) }
            Row(Modifier.padding(16.dp)) {
                // Each click runs its callback and ignores any value it returns.
                OutlinedButton({ onAction() }) { Text(stringResource(R.string.order_close)) }
                OutlinedButton({ onShowDialog() }) { Text(stringResource(R.string.order_update_title)) }
                OutlinedButton({ onShowSheet() }) { Text(stringResource(R.string.order_actions)) }
            }
        }
    }
}
