/* Stand-in for Compose's Density under its minified name. */
package S0

import androidx.compose.ui.unit.Density

class b_2(density: Density) : Density by density {
    /** Pixels to dp. */
    fun J(px: Int): Float = px.toDp().value
}
