package app.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import x0.Measurable
import x0.MeasureResult
import x0.Placeable
import androidx.compose.ui.graphics.painter.Painter as ComposePainter

/**
 * The host's part for this package, which no screen uses yet: an image laid out the way Compose chains it (the
 * size resolver, then the painter node, around a layout measured by ImageMeasurePolicy) and drawn on a canvas.
 * E.g. a 40 x 20 painter, Fit, measured in 0..100 x 0..100 gives 40 x 20; drawn at 100 x 100 it is 100 x 50 at y 25.
 */
class ImageExample(painter: ComposePainter, scale: ContentScale = ContentScale.Fit) : z0.IntrinsicScope {
    val node = ImagePainterNode().also {
        it.painter = n0.Painter(painter)
        it.contentScale = x0.ContentScale(scale)
        it.alignment = e0.BiasAlignment(0f, 0f)
        it.alpha = 1f
    }
    val sizeResolver = PainterLayoutNode()

    /** The image's own layout. */
    val layout: Measurable = object : Measurable {
        private val policy = ImageMeasurePolicy.INSTANCE
        override fun r(constraints: Long) = placeable(policy.c(this@ImageExample, emptyList<Any>(), constraints))
        override fun k(height: Int) = policy.a(this@ImageExample, emptyList<Any>(), height)
        override fun p(height: Int) = policy.d(this@ImageExample, emptyList<Any>(), height)
        override fun H(width: Int) = policy.b(this@ImageExample, emptyList<Any>(), width)
        override fun c(width: Int) = policy.e(this@ImageExample, emptyList<Any>(), width)
    }

    private val painted = object : Measurable {
        override fun r(constraints: Long) = placeable(node.b(this@ImageExample, layout, constraints))
        override fun k(height: Int) = node.d(this@ImageExample, layout, height)
        override fun p(height: Int) = node.e(this@ImageExample, layout, height)
        override fun H(width: Int) = node.c(this@ImageExample, layout, width)
        override fun c(width: Int) = node.i(this@ImageExample, layout, width)
    }

    fun measure(constraints: Long): MeasureResult = sizeResolver.b(this, painted, constraints)

    fun draw(canvas: Canvas, size: Size) = CanvasDrawScope().let { scope ->
        scope.draw(Density(1f), LayoutDirection.Ltr, canvas, size) { node.h(z0.LayoutNodeDrawScope(scope) {}) }
    }

    private fun placeable(result: MeasureResult) = object : Placeable(result.width, result.height) {
        override fun placeAt(x: Int, y: Int) = result.placement(PlacementScope())
    }

    companion object {
        /** What an image request does with a size resolver: waits for its size. */
        suspend fun awaitSize(resolver: F3.SizeResolver): Any? =
            suspendCoroutineUninterceptedOrReturn { resolver.f(u3.SizeContinuation(it)) }
    }
}
