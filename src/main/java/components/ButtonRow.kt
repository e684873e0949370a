/*
 * Compose button that shows a string resource label and is enabled only while loading.value is
 * false.
 */
package components

import Q.i3_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonRow {
    /** Disabled while [loading] holds true. */
    @Composable
    fun PrimaryButton(loading: i3_2, onClick: () -> Unit, text: Int) {
        // The text parameter is a resource id, not literal text, and stringResource resolves it.
        Button(onClick = onClick, enabled = !loading.value) { Text(stringResource(text)) }
    }
}
