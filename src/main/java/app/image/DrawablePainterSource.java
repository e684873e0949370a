package app.image;

import n0.Painter;

/**
 * The painter made from a loaded drawable, or null when none was loaded.
 */
public final class DrawablePainterSource extends PainterSource {
    private final Painter painter;

    public DrawablePainterSource(Painter painter) {
        this.painter = painter;
    }

    @Override
    public final Painter painter() {
        return painter;
    }
}
