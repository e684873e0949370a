/*
 * Holds one shared CompositionLocalHolder, created once at class load from
 * EmptyPainterSourceFactory.INSTANCE.
 */
package app.image;

import S.CompositionLocalHolder;

public abstract class DefaultPlaceholder {
    public static final CompositionLocalHolder DEFAULT;

    static {
        DEFAULT = new CompositionLocalHolder(EmptyPainterSourceFactory.INSTANCE);
    }
}
