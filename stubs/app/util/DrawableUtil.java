// Stand-in for AppCompat: AppCompatResources (getDrawable).
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Skips AppCompat's vector-drawable compat inflation.
        return context.getDrawable(resId);
    }
}
