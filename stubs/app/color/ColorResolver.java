// Stand-in for Material components: MaterialColors (obfuscated app.color.ColorResolver; compile-only, only the unreached ElevationOverlayHelper calls it).
package app.color;

import android.content.Context;

public final class ColorResolver {
    public static int resolveColor(Context context, int colorAttr, int defaultValue) {
        // This stub always returns defaultValue, and blendColors always returns 0, whereas
        // MaterialColors resolves the theme color and blends the colors.
        return defaultValue;
    }

    public static int blendColors(float ratio, int color, int overlayColor) {
        return 0;
    }
}
