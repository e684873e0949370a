/* Stand-in for Compose UI's composition locals holder under its minified name. */
package A0

import androidx.compose.ui.platform.LocalDensity

object u0_2 {
    @JvmField
    val e = LocalDensity
}
