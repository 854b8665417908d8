// Stand-in for AndroidX activity: OnBackPressedDispatcher.Api33Impl (obfuscated androidx.activity.b0_2).
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class b0_2 {
    public static final b0_2 a = new b0_2();

    /** createOnBackInvokedCallback */
    public OnBackInvokedCallback a(z_2 onBackInvoked) {
        // Returns null here; AndroidX returns a callback that runs onBackInvoked.
        return null;
    }

    /** registerOnBackInvokedCallback */
    public void b(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
    }

    /** unregisterOnBackInvokedCallback */
    public void c(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    }
}
