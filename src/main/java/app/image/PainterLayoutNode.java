/*
 * A layout modifier that also acts as a SizeResolver. Measure stores the incoming constraints in a
 * MutableStateFlow, then measures and places the child with those same constraints, so layout is
 * not changed. f suspends on a FilteredFlow over that state flow and resumes with the first value
 * the filter passes. The remaining methods forward intrinsic queries to LayoutDefaults, and fold
 * or test only this one node.
 */
package app.image;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x0.IntrinsicMeasurable;
import x0.IntrinsicMeasureScope;
import x0.LayoutModifier;
import x0.Measurable;
import x0.MeasureResult;
import x0.MeasureScope;
import x0.Placeable;

import app.ui.lambdas.PlacementBlock;

// Publishes the constraints of each measure pass so they can be awaited as the size.
public final class PainterLayoutNode implements F3.SizeResolver, LayoutModifier {
    /**
     * Starts with constraints built from ImageDefaults.ZeroSize, so the flow holds a value before
     * any measure. As a StateFlow it keeps only the latest value, so each measure pass overwrites
     * the one before.
     */
    public final MutableStateFlow<Object> constraintsState;

    public PainterLayoutNode() {
        this.constraintsState = StateFlowKt.MutableStateFlow(new S0.Constraints(ImageDefaults.ZeroSize));
    }

    @Override
    public final MeasureResult b(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The value is published before the child is measured, so it is already set even if
        // measuring the child fails.
        this.constraintsState.setValue(new S0.Constraints(constraints));
        Placeable placeable = measurable.r(constraints);
        return va.LayoutDefaults.layout(measureScope, placeable.b, placeable.c, new PlacementBlock(placeable, 14));
    }

    @Override
    public final int c(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return va.LayoutDefaults.modifierMinIntrinsicHeight(this, scope, measurable, i);
    }

    @Override
    public final int d(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return va.LayoutDefaults.modifierMinIntrinsicWidth(this, scope, measurable, i);
    }

    @Override
    public final int e(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return va.LayoutDefaults.modifierMaxIntrinsicWidth(this, scope, measurable, i);
    }

    /**
     * Each call builds a new FilteredFlow over the shared state flow and awaits its first value,
     * so every caller waits independently.
     */
    @Override
    public final Object f(u3.SizeContinuation continuation) {
        return ka.FlowOperators.awaitFirst(new G1.FilteredFlow(this.constraintsState, 2), continuation);
    }

    @Override
    public final e0.Modifier g(e0.Modifier modifier) {
        return e0.ComposeHelpers.then(this, modifier);
    }

    @Override
    public final int i(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return va.LayoutDefaults.modifierMaxIntrinsicHeight(this, scope, measurable, i);
    }

    /**
     * j and l treat this modifier as a single element. j applies function2 to the initial value
     * and this node, and l returns what function1 says about this node.
     */
    @Override
    public final Object j(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean l(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }
}
