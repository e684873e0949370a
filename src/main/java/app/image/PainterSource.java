/*
 * Abstract base with one method that supplies a Painter; EmptyPainterSource returns null from it.
 */
package app.image;

import n0.Painter;

public abstract class PainterSource {
    public abstract Painter painter();
}
