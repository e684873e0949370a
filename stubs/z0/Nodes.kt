// Stand-in for androidx.compose.ui.node under its minified names (package z0): the modifier-node interfaces, the
// intrinsics measure scope and the node draw scope, which draws through a real CanvasDrawScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package z0

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import x0.IntrinsicMeasurable
import x0.IntrinsicMeasureScope
import x0.Measurable
import x0.MeasureResult
import x0.MeasureScope

/** b: measure; c/d/e/i: min height, min width, max width, max height intrinsics. */
interface LayoutModifierNode {
    fun b(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
    fun c(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
    fun d(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun e(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun i(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
}

interface DrawModifierNode {
    /** draw */
    fun h(scope: m0.ContentDrawScope)
}

interface IntrinsicScope : MeasureScope

/** Draws into [canvasScope] while it is drawing; b() draws the content. */
class LayoutNodeDrawScope(canvasScope: CanvasDrawScope, private val content: () -> Unit) : m0.ContentDrawScope {
    @JvmField val b = Canvas(canvasScope)
    override val drawScope get() = b.scope
    val layoutDirection get() = S0.LayoutDirection.entries[b.scope.layoutDirection.ordinal]

    fun b() = content()

    class Canvas(val scope: CanvasDrawScope) {
        @JvmField val c = Context(scope.drawContext.transform)
        /** size, packed */
        fun f(): Long = scope.size.packedValue
    }

    class Context(transform: DrawTransform) {
        @JvmField val a = Transform(transform)
    }

    class Transform(private val transform: DrawTransform) {
        fun c(dx: Float, dy: Float) = transform.translate(dx, dy)
    }
}
