/*
 * A layout with no measured children. Measure reports a size taken straight from the constraints.
 * Each intrinsic query is answered by a LayoutDefaults helper that is given this same policy, so
 * the intrinsic answers follow from how c measures.
 */
package app.image;

import java.util.List;

import x0.MeasurePolicy;
import x0.MeasureResult;
import x0.MeasureScope;

import z0.IntrinsicScope;

// Measures to the minimum constraints and places nothing.
public final class ImageMeasurePolicy implements MeasurePolicy {
    /**
     * Holds no state, so the one shared INSTANCE serves every caller.
     */
    public static final ImageMeasurePolicy INSTANCE = new ImageMeasurePolicy();

    @Override
    public final int a(IntrinsicScope scope, List list, int i) {
        return va.LayoutDefaults.minIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int b(IntrinsicScope scope, List list, int i) {
        return va.LayoutDefaults.minIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final MeasureResult c(MeasureScope measureScope, List list, long constraints) {
        // Constraints.k and Constraints.j supply the width and height of the layout; the
        // measurables in list are neither measured nor placed, and EmptyPlacement is the placement
        // block.
        return va.LayoutDefaults.layout(measureScope, S0.Constraints.k(constraints), S0.Constraints.j(constraints), EmptyPlacement.INSTANCE);
    }

    @Override
    public final int d(IntrinsicScope scope, List list, int i) {
        return va.LayoutDefaults.maxIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int e(IntrinsicScope scope, List list, int i) {
        return va.LayoutDefaults.maxIntrinsicHeight(this, scope, list, i);
    }
}
