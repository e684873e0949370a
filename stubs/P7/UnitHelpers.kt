// Stand-in for the minified unit helpers (package P7, androidx.compose.ui.unit): real Constraints and IntSize; an argument check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package P7

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

object UnitHelpers {
    /** Constraints(maxWidth, maxHeight) as compiled with defaults: mask bit 1 / bit 3 leave that maximum unbounded. */
    @JvmStatic fun createConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long = Constraints(
        maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    ).value

    @JvmStatic fun intSize(width: Int, height: Int): Long = IntSize(width, height).packedValue

    @JvmStatic fun constrainWidth(width: Int, constraints: Long) = Constraints(constraints).constrainWidth(width)

    @JvmStatic fun constrainHeight(height: Int, constraints: Long) = Constraints(constraints).constrainHeight(height)

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int = value.also { require(it >= 0) { "$name cannot be negative but was: $it" } }
}
