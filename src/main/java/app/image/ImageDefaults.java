/*
 * Shared constants built once when the class loads: a size packed from two zeros and a ScaleConfig
 * using ScaleOption.DEFAULT.
 */
package app.image;

import A0.Packing;

public abstract class ImageDefaults {
    public static final long ZeroSize = Packing.packInts(0, 0);
    public static final F3.ScaleConfig DefaultScale;

    static {
        DefaultScale = new F3.ScaleConfig(F3.ScaleOption.DEFAULT);
    }
}
