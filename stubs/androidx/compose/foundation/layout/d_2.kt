/* Stand-in for Compose foundation's size modifiers under their minified name. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object d_2 {
    /** fillMaxWidth() */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()
}
