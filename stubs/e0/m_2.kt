/* Stand-in for Compose UI's Modifier companion under its minified name. */
package e0

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField
    val b: Modifier = Modifier
}
