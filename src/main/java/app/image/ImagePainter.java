package app.image;

import android.graphics.drawable.Drawable;

import com.google.accompanist.drawablepainter.DrawablePainter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import n0.Painter;

/**
 * The image's state: the current painter source, and the draw size that size requests wait for.
 */
public final class ImagePainter {
    public final MutableStateFlow<Object> sizeFlow = StateFlowKt.MutableStateFlow(j0.Size.c);
    public PainterSource state = EmptyPainterSource.INSTANCE;

    public Painter toPainter(Drawable drawable) {
        return new Painter(new DrawablePainter(drawable.mutate()));
    }

    public void updateState(PainterSource state) {
        this.state = state;
    }
}
