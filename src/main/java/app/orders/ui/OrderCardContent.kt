/*
 * Draws one order as a full-width card showing the item name and a close button. The card's colour
 * follows a selection flag that the caller owns.
 */
package app.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** An order's card: a tap selects it and calls [onClick] unless [enabled] is false; the close button calls [onDismiss]. */
@Composable
fun OrderCardContent(id: Long?, enabled: Boolean?, order: Order, onDismiss: () -> Unit, onClick: () -> Unit, selectedState: MutableState<Boolean>) {
    // A null enabled counts as enabled; only false disables the tap. The tap sets selection before
    // onClick, and nothing here ever clears it.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled != false) { selectedState.value = true; onClick() },
        colors = CardDefaults.cardColors(containerColor = if (selectedState.value) ColorPalette.cardSelected else ColorPalette.cardDefault),
    ) {
        Row {
            // Weight 1 lets the name fill whatever width the close button leaves.
            Text(order.itemName, Modifier.weight(1f))
            // Close does not change selectedState; what it does is entirely up to onDismiss.
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
        }
    }
}
