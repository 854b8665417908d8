// Stand-in for Material components: MaterialColors (obfuscated app.color.ColorResolver).
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorAttr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(colorAttr, value, true)) {
            return value.data;
        }
        return defaultValue;
    }

    /** Blends overlayColor over color by ratio. */
    public static int blendColors(float ratio, int color, int overlayColor) {
        float inverse = 1f - ratio;
        return Color.argb(
                Math.round(Color.alpha(color) * inverse + Color.alpha(overlayColor) * ratio),
                Math.round(Color.red(color) * inverse + Color.red(overlayColor) * ratio),
                Math.round(Color.green(color) * inverse + Color.green(overlayColor) * ratio),
                Math.round(Color.blue(color) * inverse + Color.blue(overlayColor) * ratio));
    }
}
