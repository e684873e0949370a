/*
 * Holds a shared PaymentMethodStateSerializer and a helper that throws IllegalArgumentException
 * naming a type it cannot display.
 */
package app.image;

public abstract class ImageHelper {
    public static final PaymentMethodStateSerializer SERIALIZER = new PaymentMethodStateSerializer();

    /**
     * Never returns normally; the message names str twice, once as the unsupported type and once
     * in the hint.
     */
    public static void throwUnsupportedType(String str) {
        String hint = X3.Texts.concat("If you wish to display this ", str, ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException(e0.ComposeHelpers.concat("Unsupported type: ", str, ". ", hint));
    }
}
