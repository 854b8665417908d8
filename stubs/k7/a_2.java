// Stand-in for RxJava 3: SingleEmitter (obfuscated k7.a_2), the emitter Single.create hands to its source.
package k7;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 extends AtomicReference<b7.b_2> implements b7.b_2 {
    private final a7.n downstream;

    public a_2(a7.n downstream) {
        this.downstream = downstream;
    }

    /** onSuccess; a null value is passed on too (the app's observers read null as "no row"). */
    public void a(Object value) {
        if (get() == e7.a_2.DISPOSED) {
            return;
        }
        b7.b_2 previous = getAndSet(e7.a_2.DISPOSED);
        if (previous == e7.a_2.DISPOSED) {
            return;
        }
        downstream.onSuccess(value);
        if (previous != null) {
            previous.c();
        }
    }

    public void onError(Throwable e) {
        if (e == null) {
            e = new NullPointerException("onError called with a null Throwable.");
        }
        b7.b_2 previous = get() == e7.a_2.DISPOSED ? e7.a_2.DISPOSED : getAndSet(e7.a_2.DISPOSED);
        if (previous == e7.a_2.DISPOSED) {
            a7.a_2.Z(e);
            return;
        }
        downstream.onError(e);
        if (previous != null) {
            previous.c();
        }
    }

    @Override
    public void c() {
        e7.a_2.a(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == e7.a_2.DISPOSED;
    }
}
