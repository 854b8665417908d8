// Stand-in for AndroidX core: MathUtils merged with ContextCompat.getDrawable (obfuscated util.CursorUtil).
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class CursorUtil {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
