/*
 * Exercises ImageExample, a painter-backed layout node, through direct measure and draw calls
 * without a running UI. SizedPainter reports a fixed intrinsic size and, like the delegating
 * canvas, appends to the shared log, so drawing order and sizes can be compared as strings.
 * Further tests cover corner cases of constrainedSize and the size resolver that keeps awaitSize
 * suspended until bounded constraints arrive. They also cover PainterTarget feeding an
 * ImagePainter, the measure policy with no children, the unsupported-type message and the default
 * placeholder composition local.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.ShapeDrawable
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ImageTest {
    /**
     * Shared by SizedPainter and the canvas wrapper; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private val log = mutableListOf<String>()

    private inner class SizedPainter(override val intrinsicSize: Size) : Painter() {
        override fun DrawScope.onDraw() { log += "draw $size" }
    }

    private fun example(intrinsic: Size, scale: ContentScale = ContentScale.Fit) = ImageExample(SizedPainter(intrinsic), scale)

    /**
     * Intrinsic stub: k and p return 0 for any height, while H and c return minHeight for any
     * width.
     */
    private fun child(minHeight: Int) = object : x0.IntrinsicMeasurable {
        override fun k(height: Int) = 0
        override fun p(height: Int) = 0
        override fun H(width: Int) = minHeight
        override fun c(width: Int) = minHeight
    }

    private fun x0.MeasureResult.size() = width to height

    @Test fun painterNodeMeasuresIntrinsicsAndDraws() {
        // Worked cases: a 40x20 painter under loose 100x100 bounds keeps 40x20; fixed 100x100
        // bounds force 100x100; an unspecified intrinsic takes the full 100x80 maximum.
        assertEquals(40 to 20, example(Size(40f, 20f)).measure(Constraints(maxWidth = 100, maxHeight = 100).value).size())
        assertEquals(100 to 100, example(Size(40f, 20f)).measure(Constraints.fixed(100, 100).value).size())
        assertEquals(100 to 80, example(Size.Unspecified).measure(Constraints(maxWidth = 100, maxHeight = 80).value).size())

        val wide = example(Size(40f, 20f), ContentScale.FillWidth)
        // The expected 50 is width 100 at the painter's 2:1 ratio; a child needing only 10 leaves
        // it at 50, while a child needing 80 raises it to 80.
        assertEquals(50, wide.node.c(wide, child(10), 100))
        assertEquals(80, wide.node.c(wide, child(80), 100))

        val canvas = Canvas(android.graphics.Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))).let { real ->
            object : Canvas by real {
                // Only nonzero shifts are logged, so a draw with no offset adds no translate
                // entry.
                override fun translate(dx: Float, dy: Float) { if (dx != 0f || dy != 0f) log += "translate $dx,$dy"; real.translate(dx, dy) }
            }
        }
        example(Size(40f, 20f)).draw(canvas, Size(100f, 100f))
        // Fit scales 40x20 into 100x100 as 100x50, centred vertically: shift down by (100 - 50) /
        // 2 = 25, draw, then shift back.
        assertEquals(listOf("translate 0.0,25.0", "draw Size(100.0, 50.0)", "translate -0.0,-25.0"), log)
    }

    @Test fun constrainedSizeCases() {
        val target = Size(100f, 100f).packedValue
        // A zero-width target yields Size.Zero even though the painter has a real intrinsic size.
        assertEquals(Size.Zero.packedValue, example(Size(40f, 20f)).node.constrainedSize(Size(0f, 50f).packedValue))
        assertEquals(target, example(Size.Unspecified).node.constrainedSize(target))
        // An infinite intrinsic width is replaced by the target's 100, while the finite height 20
        // is kept.
        assertEquals(Size(100f, 20f).packedValue, example(Size(Float.POSITIVE_INFINITY, 20f)).node.constrainedSize(target))
        assertEquals(target, example(Size(0f, 0f)).node.constrainedSize(target))
    }

    @Test fun sizeResolverPublishesConstraintsAndResumesOnFirstPassing() = runBlocking {
        val image = example(Size(40f, 20f))
        // UNDISPATCHED runs awaitSize at once, so it is already suspended before any constraints
        // are published.
        val size = async(start = CoroutineStart.UNDISPATCHED) { ImageExample.awaitSize(image.sizeResolver) }
        val seen = mutableListOf<Any?>()
        val probe = object : x0.Measurable, x0.IntrinsicMeasurable by child(0) {
            override fun r(constraints: Long) = x0.Placeable(0, 0).also { seen += image.sizeResolver.constraintsState.value }
        }
        val unbounded = Constraints(minWidth = 10).value
        image.sizeResolver.b(image, probe, unbounded)
        // The constraints are published before the child is measured, so the probe already sees
        // them.
        assertEquals(listOf(S0.Constraints(unbounded)), seen)
        // Constraints with no maximum do not complete the waiter.
        assertFalse(size.isCompleted)
        val bounded = Constraints(maxWidth = 100, maxHeight = 80).value
        image.measure(bounded)
        assertEquals(S0.Constraints(bounded), size.await())
    }

    @Test fun targetReplacesStateAndWaitsForSize() = runBlocking {
        val painter = ImagePainter()
        val target = PainterTarget(painter)
        target.e(ShapeDrawable().apply { intrinsicWidth = 40; intrinsicHeight = 20 })
        assertEquals(Size(40f, 20f).packedValue, painter.state.painter().h())
        // Calling a and d with null leaves the painter from the last e call in place; only e(null)
        // clears it.
        target.a(null)
        target.d(null)
        assertEquals(Size(40f, 20f).packedValue, painter.state.painter().h())
        target.e(null)
        assertNull(painter.state.painter())

        val size = async(start = CoroutineStart.UNDISPATCHED) { ImageExample.awaitSize(target) }
        assertFalse(size.isCompleted)
        // Setting sizeFlow resumes the waiter with exactly that packed size.
        painter.sizeFlow.value = Size(30f, 10f).packedValue
        assertEquals(Size(30f, 10f).packedValue, size.await())
    }

    @Test fun measurePolicyEmptySourceHelperAndPlaceholder() {
        val c = Constraints(minWidth = 10, maxWidth = 50, minHeight = 5, maxHeight = 60).value
        // With no children the policy reports the minimum size, 10x5.
        assertEquals(10 to 5, ImageMeasurePolicy.INSTANCE.c(example(Size.Unspecified), emptyList<Any>(), c).size())

        assertNull(EmptyPainterSource.INSTANCE.painter())
        assertEquals(EmptyPainterSource.INSTANCE, EmptyPainterSource())

        val e = assertThrows(IllegalArgumentException::class.java) { ImageHelper.throwUnsupportedType("Foo") }
        assertEquals("Unsupported type: Foo. If you wish to display this Foo, use androidx.compose.foundation.Image.", e.message)

        val seen = mutableListOf<Any?>()
        val applier = object : AbstractApplier<Unit>(Unit) {
            override fun insertTopDown(index: Int, instance: Unit) {}
            override fun insertBottomUp(index: Int, instance: Unit) {}
            override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}
            override fun onClear() {}
        }
        Composition(applier, Recomposer(EmptyCoroutineContext)).apply {
            // Reading the local twice in one composition gives the same default both times.
            setContent { repeat(2) { seen += DefaultPlaceholder.DEFAULT.local.current } }
            dispose()
        }
        assertEquals(listOf(EmptyPainterSource.INSTANCE, EmptyPainterSource.INSTANCE), seen)
    }
}
