// Stand-in for AndroidX core: ViewCompat.performReceiveContent.
package app.view;

import android.view.View;

public final class ViewHelper {
    /** Returns the part of payload the view did not consume; no receiver is registered here. */
    public static Object performReceiveContent(View view, Object payload) {
        return payload;
    }
}
