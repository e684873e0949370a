// Stand-in for a minified file class of androidx.compose.ui.layout: Size.times(ScaleFactor), packed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Size

object a_2 {
    @JvmStatic fun n(size: Long, factor: Long): Long = (Size(size) * ScaleFactor(factor)).packedValue
}
