// Stand-in for androidx.compose.ui.BiasAlignment under its minified name: hands on to the real one (packed IntSize/IntOffset).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e0

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class BiasAlignment(horizontalBias: Float, verticalBias: Float) : Alignment {
    private val alignment = androidx.compose.ui.BiasAlignment(horizontalBias, verticalBias)

    fun a(size: Long, space: Long, layoutDirection: S0.LayoutDirection): Long =
        alignment.align(IntSize(size), IntSize(space), LayoutDirection.entries[layoutDirection.ordinal]).packedValue
}
