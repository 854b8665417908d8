// Stand-in for RxJava 3: CompletableEmitter (obfuscated h7.a_2), the emitter Completable.create hands to its source.
package h7;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 extends AtomicReference<b7.b_2> implements b7.b_2 {
    private final a7.b_2 downstream;

    public a_2(a7.b_2 downstream) {
        this.downstream = downstream;
    }

    /** onComplete */
    public void a() {
        b7.b_2 previous = get() == e7.a_2.DISPOSED ? e7.a_2.DISPOSED : getAndSet(e7.a_2.DISPOSED);
        if (previous != e7.a_2.DISPOSED) {
            downstream.b();
            if (previous != null) {
                previous.c();
            }
        }
    }

    public void onError(Throwable e) {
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
