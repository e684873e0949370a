/*
 * Layout and draw node that measures its child and draws a Painter scaled by a ContentScale. Two
 * helpers do the sizing math. constrainedSize scales the painter's own size into a target size,
 * and adjustedConstraints narrows incoming constraints to that scaled size. Measure and the four
 * intrinsic queries pass child measurements through adjustedConstraints. Drawing uses
 * constrainedSize plus the alignment to offset the painter inside the draw area. All fields are
 * public and mutable and are read afresh on every call, so a change takes effect on the next
 * measure or draw.
 */
package app.image;

import S0.Constraints;

import j0.Size;

import n0.Painter;

import x0.IntrinsicMeasurable;
import x0.IntrinsicMeasureScope;
import x0.Measurable;
import x0.MeasureResult;
import x0.MeasureScope;
import x0.Placeable;
import x0.ScaleFactor;

import app.ui.lambdas.PlacementBlock;

import z0.DrawModifierNode;
import z0.LayoutNodeDrawScope;

public final class ImagePainterNode extends e0.Node implements z0.LayoutModifierNode, DrawModifierNode {
    /**
     * Every measure, intrinsic and draw path calls painter.h(), so this must be set before the
     * node is first measured; a null painter fails on that first call.
     */
    public Painter painter;
    /**
     * Cast to e0.BiasAlignment in h, so any other Alignment type throws ClassCastException when
     * drawing.
     */
    public e0.Alignment alignment;
    /**
     * Read only by constrainedSize, which asks it for the scale factor between the painter's size
     * and a target size.
     */
    public x0.ContentScale contentScale;
    /**
     * alpha and colorFilter are passed unchanged to painter.g at draw time and play no part in
     * measuring.
     */
    public float alpha;
    public k0.ColorFilter colorFilter;

    @Override
    public final void G() {
    }

    @Override
    public final MeasureResult b(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The child is measured against the narrowed constraints, and the layout takes the
        // placeable's own b and c. So the reported size is whatever the child chose under those
        // constraints.
        Placeable placeable = measurable.r(adjustedConstraints(constraints));
        return va.LayoutDefaults.layout(measureScope, placeable.b, placeable.c, new PlacementBlock(placeable, 15));
    }

    @Override
    public final int c(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // When painter.h() equals Size.c, the child's answer for i is returned as is. Otherwise,
        // the child's H is taken under constraints built from i and narrowed by
        // adjustedConstraints. The result is the larger of that value and the rounded Size.b of
        // the scaled size. For example, a child answer of 40 and a scaled value of 60.4 give 60.
        if (this.painter.h() != Size.c) {
            int height = measurable.H(Constraints.i(adjustedConstraints(P7.UnitHelpers.createConstraints(i, 0, 13))));
            return Math.max(sc.MathUtils.roundToInt(Size.b(constrainedSize(P2.DimenResolver.size(i, height)))), height);
        }
        return measurable.H(i);
    }

    @Override
    public final int d(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Same pattern as c on the other axis. The child answers through k, and the rounded Size.d
        // of the scaled size competes with that answer in Math.max.
        if (this.painter.h() != Size.c) {
            int width = measurable.k(Constraints.h(adjustedConstraints(P7.UnitHelpers.createConstraints(0, i, 7))));
            return Math.max(sc.MathUtils.roundToInt(Size.d(constrainedSize(P2.DimenResolver.size(width, i)))), width);
        }
        return measurable.k(i);
    }

    @Override
    public final int e(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Identical to d except that the child is asked through p instead of k.
        if (this.painter.h() != Size.c) {
            int width = measurable.p(Constraints.h(adjustedConstraints(P7.UnitHelpers.createConstraints(0, i, 7))));
            return Math.max(sc.MathUtils.roundToInt(Size.d(constrainedSize(P2.DimenResolver.size(width, i)))), width);
        }
        return measurable.p(i);
    }

    @Override
    public final void h(m0.ContentDrawScope contentDrawScope) {
        // Requires the scope passed in to be a LayoutNodeDrawScope; any other ContentDrawScope
        // throws ClassCastException here.
        LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) contentDrawScope;
        // The painter's size for this draw is its own size scaled by constrainedSize into the draw
        // area drawScope.b.f().
        long adjusted = constrainedSize(drawScope.b.f());
        e0.Alignment alignment = this.alignment;
        // Both sizes are rounded to whole numbers so the alignment can compute an integer offset
        // for the scaled painter inside the draw area.
        long srcSize = P7.UnitHelpers.intSize(sc.MathUtils.roundToInt(Size.d(adjusted)), sc.MathUtils.roundToInt(Size.b(adjusted)));
        long drawSize = drawScope.b.f();
        long dstSize = P7.UnitHelpers.intSize(sc.MathUtils.roundToInt(Size.d(drawSize)), sc.MathUtils.roundToInt(Size.b(drawSize)));
        S0.LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        long offset = ((e0.BiasAlignment) alignment).a(srcSize, dstSize, layoutDirection);
        // The offset packs two ints into a long: the high 32 bits give dx and the low 32 bits give
        // dy. For example, a high word of 10 and a low word of 0xFFFFFFFD decode to dx 10 and dy
        // -3, because the int cast keeps the sign of the low word.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        // The code translates by the offset, draws the painter and then translates back by the
        // same amounts. Without the reverse step, whatever drawScope.b() draws afterwards would be
        // shifted too.
        drawScope.b.c.a.c(dx, dy);
        this.painter.g(contentDrawScope, adjusted, this.alpha, this.colorFilter);
        drawScope.b.c.a.c(-dx, -dy);
        drawScope.b();
    }

    @Override
    public final int i(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Identical to c except that the child is asked through c instead of H.
        if (this.painter.h() != Size.c) {
            int height = measurable.c(Constraints.i(adjustedConstraints(P7.UnitHelpers.createConstraints(i, 0, 13))));
            return Math.max(sc.MathUtils.roundToInt(Size.b(constrainedSize(P2.DimenResolver.size(i, height)))), height);
        }
        return measurable.c(i);
    }

    @Override
    public final boolean n0() {
        return false;
    }

    // Scales the painter's intrinsic size into the given size; falls back to the given size when the scale is not finite.
    public final long constrainedSize(long size) {
        // When Size.e holds for the target, the constant Size.b is returned at once and the
        // painter is never consulted.
        if (Size.e(size)) {
            return Size.b;
        }
        long intrinsicSize = this.painter.h();
        // When the painter reports Size.c, the target comes back unchanged with no scaling.
        if (intrinsicSize == Size.c) {
            return size;
        }
        float width = Size.d(intrinsicSize);
        // A non-finite painter dimension is replaced by the target's. For example, a painter width
        // of Infinity and height of 50, with a target of 200 by 300, give a source of 200 by 50.
        if (Float.isInfinite(width) || Float.isNaN(width)) {
            width = Size.d(size);
        }
        float height = Size.b(intrinsicSize);
        if (Float.isInfinite(height) || Float.isNaN(height)) {
            height = Size.b(size);
        }
        long srcSize = P2.DimenResolver.size(width, height);
        long scaleFactor = this.contentScale.a(srcSize, size);
        float scaleX = ScaleFactor.a(scaleFactor);
        // The scaled size replaces the target only when both scale components are finite. A NaN or
        // infinite component leaves the target itself as the result.
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            float scaleY = ScaleFactor.b(scaleFactor);
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                size = androidx.compose.ui.layout.a_2.n(srcSize, scaleFactor);
            }
        }
        return size;
    }

    // Narrows the incoming constraints to the scaled intrinsic size of the painter.
    public final long adjustedConstraints(long constraints) {
        int bothBounded;
        float width;
        float height;
        // When both Constraints.g and Constraints.f hold, the constraints are returned unchanged
        // and the painter is not consulted at all.
        boolean fixedWidth = Constraints.g(constraints);
        boolean fixedHeight = Constraints.f(constraints);
        if (fixedWidth && fixedHeight) {
            return constraints;
        }
        // bothBounded records whether Constraints.e and Constraints.d both hold. It chooses below
        // between the i and h bounds and the painter's own size.
        if (Constraints.e(constraints) && Constraints.d(constraints)) {
            bothBounded = 1;
        } else {
            bothBounded = 0;
        }
        long intrinsicSize = this.painter.h();
        // If the painter reports Size.c, the result depends on bothBounded. When it is set, the
        // result is a copy built by Constraints.b from the i and h values. Otherwise the original
        // constraints are returned.
        if (intrinsicSize == Size.c) {
            if (bothBounded != 0) {
                return Constraints.b(constraints, Constraints.i(constraints), 0, Constraints.h(constraints), 0, 10);
            }
            return constraints;
        }
        // With both bounded and one axis fixed, the target starts from the i and h bounds.
        // Otherwise it starts from the painter's size, with each dimension coerced into its k..i
        // or j..h range, or set to k or j when that dimension is not finite. For example, a
        // painter of 300 by 100 with ranges 0..200 and 0..400 gives a target of 200 by 100.
        if (bothBounded != 0 && (fixedWidth || fixedHeight)) {
            width = (float) Constraints.i(constraints);
            height = (float) Constraints.h(constraints);
        } else {
            float intrinsicWidth = Size.d(intrinsicSize);
            float intrinsicHeight = Size.b(intrinsicSize);
            if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                width = kotlin.ranges.RangesKt.coerceIn(intrinsicWidth, (float) Constraints.k(constraints), (float) Constraints.i(constraints));
            } else {
                width = (float) Constraints.k(constraints);
            }
            if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                height = kotlin.ranges.RangesKt.coerceIn(intrinsicHeight, (float) Constraints.j(constraints), (float) Constraints.h(constraints));
            } else {
                height = (float) Constraints.j(constraints);
            }
        }
        // The target is scaled by constrainedSize, rounded and clamped against the original
        // constraints by constrainWidth and constrainHeight. The clamped values build the returned
        // copy.
        long scaled = constrainedSize(P2.DimenResolver.size(width, height));
        float scaledWidth = Size.d(scaled);
        float scaledHeight = Size.b(scaled);
        return Constraints.b(constraints, P7.UnitHelpers.constrainWidth(sc.MathUtils.roundToInt(scaledWidth), constraints), 0, P7.UnitHelpers.constrainHeight(sc.MathUtils.roundToInt(scaledHeight), constraints), 0, 10);
    }
}
