// Stand-in for AndroidX core: ColorUtils (obfuscated app.graphics.ColorMath).
package app.graphics;

import android.graphics.Color;

public final class ColorMath {
    private ColorMath() {
    }

    /** setAlphaComponent */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** compositeColors: foreground over background. */
    public static int composite(int foreground, int background) {
        float fa = Color.alpha(foreground) / 255f;
        float ba = Color.alpha(background) / 255f;
        float a = fa + ba * (1 - fa);
        if (a == 0) {
            return 0;
        }
        int r = Math.round((Color.red(foreground) * fa + Color.red(background) * ba * (1 - fa)) / a);
        int g = Math.round((Color.green(foreground) * fa + Color.green(background) * ba * (1 - fa)) / a);
        int b = Math.round((Color.blue(foreground) * fa + Color.blue(background) * ba * (1 - fa)) / a);
        return Color.argb(Math.round(a * 255), r, g, b);
    }
}
