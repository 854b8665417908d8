/*
 * Listener that, when the context becomes ready, ignores the activity it is given and calls
 * ComponentActivity.a with the activity captured at construction.
 */
package androidx.activity;

import contextaware.ContextReadyListener;

public final class g_2 implements ContextReadyListener {
    public final androidx.fragment.app.g0_2 a;

    public g_2(androidx.fragment.app.g0_2 activity) {
        this.a = activity;
    }

    @Override // contextaware.ContextReadyListener
    public void onContextReady(ComponentActivity activity) {
        ComponentActivity.a(a);
    }
}
