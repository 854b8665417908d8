// Stand-in for AndroidX core: ResourcesCompat (obfuscated g0.p_2; a = cached TypedValue, c = loadFont).
package g0;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.widget.r0_2;

public final class p_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private p_2() {
    }

    public static Typeface c(Context context, int id, TypedValue value, int style, r0_2 fontCallback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        // This is always null here; ResourcesCompat loads the font for that resource id.
        return null;
    }
}
