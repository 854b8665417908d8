// Stand-in for AndroidX core: ColorUtils (obfuscated app.graphics.ColorMath; compile-only, only the unreached ElevationOverlayHelper calls it).
package app.graphics;

public final class ColorMath {
    /** setAlphaComponent */
    public static int withAlpha(int color, int alpha) {
        // Both methods return 0 in this stub, while ColorUtils returns the recoloured or
        // composited color.
        return 0;
    }

    /** compositeColors */
    public static int composite(int foreground, int background) {
        return 0;
    }
}
