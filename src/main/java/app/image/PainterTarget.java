/*
 * Connects a drawable-loading target to an ImagePainter. e converts the drawable with
 * state.toPainter and pushes the result to updateState, while a and d do nothing. As a
 * SizeResolver, f waits for the first value from the painter's sizeFlow that passes the filter.
 */
package app.image;


import android.graphics.drawable.Drawable;

import n0.Painter;

public final class PainterTarget implements G3.Target, F3.SizeResolver {
    public final ImagePainter state;

    public PainterTarget(ImagePainter state) {
        this.state = state;
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void d(Drawable drawable) {
    }

    @Override
    public void e(Drawable drawable) {
        ImagePainter state = this.state;
        // A null drawable still triggers an update: it yields a DrawablePainterSource holding a
        // null painter.
        Painter painter = drawable != null ? state.toPainter(drawable) : null;
        state.updateState(new DrawablePainterSource(painter));
    }

    @Override
    public Object f(u3.SizeContinuation continuation) {
        return ka.FlowOperators.awaitFirst(new G1.FilteredFlow(this.state.sizeFlow, 1), continuation);
    }
}
