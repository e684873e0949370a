package app.image;

import kotlin.jvm.functions.Function0;

// The default of DefaultPlaceholder's composition local: the empty painter source.
public final class EmptyPainterSourceFactory implements Function0<PainterSource> {
    public static final EmptyPainterSourceFactory INSTANCE = new EmptyPainterSourceFactory();

    @Override
    public final PainterSource invoke() {
        return EmptyPainterSource.INSTANCE;
    }
}
