package app.image;

import kotlin.jvm.functions.Function0;

// The default of DefaultPlaceholder's composition local: the empty painter source.
public final class CheckoutViewModel implements Function0<PainterSource> {
    public static final CheckoutViewModel INSTANCE = new CheckoutViewModel();

    @Override
    public final PainterSource invoke() {
        return EmptyPainterSource.INSTANCE;
    }
}
