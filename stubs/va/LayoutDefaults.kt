// Stand-in for minified androidx.compose.ui.layout defaults (package va): MeasureScope.layout, and the default
// intrinsics of a measure policy and of a layout modifier, which measure under real Constraints.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package va

import androidx.compose.ui.unit.Constraints
import x0.IntrinsicMeasurable
import x0.IntrinsicMeasureScope
import x0.LayoutModifier
import x0.Measurable
import x0.MeasurePolicy
import x0.MeasureScope
import x0.Placeable

object LayoutDefaults {
    @JvmStatic fun layout(scope: MeasureScope, width: Int, height: Int, placement: (Placeable.PlacementScope) -> Unit) =
        x0.MeasureResult(width, height, placement)

    /**
     * Hands the children to the measure call as they are, while Compose's default wraps each one
     * so that it measures at its own intrinsic size.
     */
    @JvmStatic fun minIntrinsicWidth(policy: MeasurePolicy, scope: z0.IntrinsicScope, list: List<*>, height: Int) =
        policy.c(scope, list, Constraints(maxHeight = height).value).width
    @JvmStatic fun minIntrinsicHeight(policy: MeasurePolicy, scope: z0.IntrinsicScope, list: List<*>, width: Int) =
        policy.c(scope, list, Constraints(maxWidth = width).value).height
    @JvmStatic fun maxIntrinsicWidth(policy: MeasurePolicy, scope: z0.IntrinsicScope, list: List<*>, height: Int) =
        minIntrinsicWidth(policy, scope, list, height)
    @JvmStatic fun maxIntrinsicHeight(policy: MeasurePolicy, scope: z0.IntrinsicScope, list: List<*>, width: Int) =
        minIntrinsicHeight(policy, scope, list, width)

    @JvmStatic fun modifierMinIntrinsicWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, m: IntrinsicMeasurable, height: Int) =
        intrinsic(modifier, scope, m, height, width = true, max = false)
    @JvmStatic fun modifierMaxIntrinsicWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, m: IntrinsicMeasurable, height: Int) =
        intrinsic(modifier, scope, m, height, width = true, max = true)
    @JvmStatic fun modifierMinIntrinsicHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, m: IntrinsicMeasurable, width: Int) =
        intrinsic(modifier, scope, m, width, width = false, max = false)
    @JvmStatic fun modifierMaxIntrinsicHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, m: IntrinsicMeasurable, width: Int) =
        intrinsic(modifier, scope, m, width, width = false, max = true)

    /** Measures the modifier over a child whose measured side is its intrinsic one. */
    private fun intrinsic(modifier: LayoutModifier, scope: IntrinsicMeasureScope, m: IntrinsicMeasurable, size: Int, width: Boolean, max: Boolean): Int {
        val child = object : Measurable, IntrinsicMeasurable by m {
            override fun r(constraints: Long): Placeable {
                val c = Constraints(constraints)
                return if (width) Placeable(if (max) m.p(c.maxHeight) else m.k(c.maxHeight), c.maxHeight)
                else Placeable(c.maxWidth, if (max) m.c(c.maxWidth) else m.H(c.maxWidth))
            }
        }
        val result = modifier.b(scope as MeasureScope, child, (if (width) Constraints(maxHeight = size) else Constraints(maxWidth = size)).value)
        return if (width) result.width else result.height
    }
}
