// Stand-in for RxAndroid: MainThreadDisposable, the base of the RxBinding listeners (s5.ViewClickListener, t5.b_2's):
// disposing runs onDispose once, on the main thread (posted there when disposed from another thread).
package z6;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements b7.b_2 {
    private final AtomicBoolean disposed = new AtomicBoolean();

    /**
     * isDisposed is protected in this stub, unlike RxAndroid, where it is public.
     */
    protected final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void c() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                b_2.handler().post(this::onDispose);
            }
        }
    }

    /** Removes the listener from its view. */
    protected abstract void onDispose();
}
