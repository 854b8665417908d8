// Stand-in for AndroidX appcompat: ResourceManagerInternal (g = getDrawable); the code names it only as z_2.a.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    /**
     * Always null in this stub; AppCompat loads the drawable.
     */
    public Drawable g(Context context, int resId, boolean failIfNotKnown) {
        return null;
    }
}
