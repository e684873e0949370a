// Stand-in for androidx.compose.ui.graphics.painter.Painter under its minified name: hands on to a real painter.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n0

import androidx.compose.ui.geometry.Size

open class Painter(private val painter: androidx.compose.ui.graphics.painter.Painter) {
    /** The intrinsic size, packed. */
    fun h(): Long = painter.intrinsicSize.packedValue

    /** draw(size, alpha, colorFilter) into the scope. */
    fun g(scope: m0.ContentDrawScope, size: Long, alpha: Float, colorFilter: k0.ColorFilter?) =
        with(painter) { scope.drawScope.draw(Size(size), alpha, colorFilter?.filter) }
}
