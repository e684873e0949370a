// Stand-in for androidx.compose.ui.layout under its minified names (package x0): the measure and intrinsic
// interfaces, placeables and results; ContentScale and ScaleFactor hand on to the real classes (packed values).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x0

import androidx.compose.ui.geometry.Size

interface IntrinsicMeasurable {
    /** minIntrinsicWidth */
    fun k(height: Int): Int
    /** maxIntrinsicWidth */
    fun p(height: Int): Int
    /** minIntrinsicHeight */
    fun H(width: Int): Int
    /** maxIntrinsicHeight */
    fun c(width: Int): Int
}

interface Measurable : IntrinsicMeasurable {
    /** measure */
    fun r(constraints: Long): Placeable
}

interface IntrinsicMeasureScope

interface MeasureScope : IntrinsicMeasureScope

/** A measured child of width b and height c; placing it places what it holds. */
open class Placeable(@JvmField val b: Int, @JvmField val c: Int) {
    open fun placeAt(x: Int, y: Int) {}

    class PlacementScope {
        fun place(placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)
    }
}

class MeasureResult(val width: Int, val height: Int, val placement: (Placeable.PlacementScope) -> Unit)

/** a/b/d/e: min width, min height, max width, max height intrinsics; c: measure. */
interface MeasurePolicy {
    fun a(scope: z0.IntrinsicScope, list: List<*>, height: Int): Int
    fun b(scope: z0.IntrinsicScope, list: List<*>, width: Int): Int
    fun c(scope: MeasureScope, list: List<*>, constraints: Long): MeasureResult
    fun d(scope: z0.IntrinsicScope, list: List<*>, height: Int): Int
    fun e(scope: z0.IntrinsicScope, list: List<*>, width: Int): Int
}

/** b: measure; c/d/e/i: min height, min width, max width, max height intrinsics. */
interface LayoutModifier : e0.Modifier {
    fun b(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
    fun c(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
    fun d(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun e(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun i(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
}

class ContentScale(private val scale: androidx.compose.ui.layout.ContentScale) {
    /** computeScaleFactor(srcSize, dstSize), packed */
    fun a(srcSize: Long, dstSize: Long): Long = scale.computeScaleFactor(Size(srcSize), Size(dstSize)).packedValue
}

class ScaleFactor {
    companion object {
        @JvmStatic fun a(factor: Long) = androidx.compose.ui.layout.ScaleFactor(factor).scaleX
        @JvmStatic fun b(factor: Long) = androidx.compose.ui.layout.ScaleFactor(factor).scaleY
    }
}
