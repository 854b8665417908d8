// Stand-in for AndroidX activity: OnBackPressedDispatcher.Api34Impl (obfuscated androidx.activity.d0_2).
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    /** createOnBackAnimationCallback */
    public OnBackInvokedCallback a(y_2 onBackStarted, y_2 onBackProgressed, z_2 onBackInvoked, z_2 onBackCancelled) {
        // Returns null here; AndroidX builds an OnBackAnimationCallback.
        return null;
    }
}
