/*
 * A Material 3 button that fills the available width of the given modifier and shows the string
 * resource whose id is text.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object ActionButtons {
    @Composable
    fun ActionButton(modifier: Modifier, text: Int, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { Text(stringResource(text)) }
    }
}
