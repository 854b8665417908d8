/*
 * Keeps callbacks in a deque in the order they were added and tracks whether any of them is
 * enabled. On API 33 and later it registers or unregisters a platform OnBackInvokedCallback to
 * match, so the system sends back events here only while some callback is enabled. Method a ties a
 * callback to a lifecycle, d recomputes the enabled state, c applies that state to the platform
 * dispatcher, and b handles a press.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.x0_2;

import kotlin.collections.ArrayDeque;
import jvm.KotlinIntrinsics;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Dispatches back presses to the most recently added enabled callback and runs
 * the fallback runnable when no callback is enabled.
 */
public final class g0_2 {

    public final Runnable a;
    /**
     * Callbacks in the order they were added; the last enabled one handles a back press.
     */
    public final ArrayDeque b;
    public p0_2 c;

    public OnBackInvokedCallback d;

    public OnBackInvokedDispatcher e;
    /**
     * Whether any callback in b was enabled at the last call to d.
     */
    public boolean g;
    /**
     * Whether d is currently registered with e; stops c from registering or unregistering twice.
     */
    public boolean f;

    public g0_2(Runnable fallback) {
        a = fallback;
        b = new ArrayDeque();
        int sdk = Build.VERSION.SDK_INT;
        // Below API 33 no platform callback is built and d stays null, so c does nothing.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            final OnBackInvokedCallback callback;
            // API 34 and later take separate handlers for start, progress, invoke and cancel; API
            // 33 takes only an invoke handler.
            if (sdk >= 34) {
                y_2 onBackStarted = new y_2(this, 0);
                y_2 onBackProgressed = new y_2(this, 1);
                z_2 onBackInvoked = new z_2(this, 0);
                z_2 onBackCancelled = new z_2(this, 1);
                callback = d0_2.a.a(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
            } else {
                callback = b0_2.a.a(new z_2(this, 2));
            }
            d = callback;
        }
    }

    public final void a(androidx.lifecycle.LifecycleOwner owner,
                        p0_2 callback) {
        KotlinIntrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
        androidx.lifecycle.o_2 lifecycle = owner.getLifecycle();
        // A lifecycle that is already DESTROYED gets no registration.
        if (((androidx.lifecycle.v_2) lifecycle).c == androidx.lifecycle.n.DESTROYED) {
            return;
        }
        OnBackPressedDispatcher$LifecycleOnBackPressedCancellable cancellable =
                new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this,
                        lifecycle,
                        callback);
        callback.b.add(cancellable);
        // The enabled state is recomputed before the hook is installed in the callback.
        d();
        callback.c = new f0_2(0,
                this,
                g0_2.class,
                "updateEnabledCallbacks",
                "updateEnabledCallbacks()V",
                0);
    }

    public final void b() {
        Object obj;
        ArrayDeque callbacks = this.b;
        // Scans from the newest entry backwards, so with [A enabled, B disabled] A is chosen. When
        // none is enabled, the fallback runnable a runs.
        ListIterator listIterator =
                callbacks.listIterator(callbacks.getSize());
        while (true) {
            if (listIterator.hasPrevious()) {
                obj = listIterator.previous();
                if (((p0_2) obj).a) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        p0_2 onBackPressedCallback = (p0_2)
                obj;
        c = null;
        if (onBackPressedCallback != null) {
            x0_2 fragmentManager = onBackPressedCallback.d;
            fragmentManager.x(true);
            if (fragmentManager.h.a) {
                fragmentManager.L();
                return;
            } else {
                fragmentManager.g.b();
                return;
            }
        }
        a.run();
    }

    public final void c(boolean shouldRegister) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = e;
        OnBackInvokedCallback onBackInvokedCallback = d;
        // Without both a platform dispatcher e and a callback d this is a no-op, as below API 33
        // where d is never built.
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            b0_2 function = b0_2.a;
            if (shouldRegister && !f) {
                function.b(onBackInvokedDispatcher, 0,
                        onBackInvokedCallback);
                f = true;
            } else if (!shouldRegister && f) {
                function.c(onBackInvokedDispatcher, onBackInvokedCallback);
                f = false;
            }
        }
    }

    public final void d() {
        boolean wasEnabled = g;
        ArrayDeque callbacks = b;
        boolean hasEnabled = false;
        if (!callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                if (((p0_2) it.next()).a) {
                    hasEnabled = true;
                    break;
                }
            }
        }
        g = hasEnabled;
        // Only a change triggers c, so repeated calls with an unchanged state do nothing. An empty
        // deque counts as nothing enabled.
        if (hasEnabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            c(hasEnabled);
        }
    }
}
