// Stand-in for RxJava 3: SequentialDisposable (obfuscated b7.c_2), a replaceable slot for one Disposable; the
// stand-ins' emitters and operator observers that keep their upstream in such a slot extend it.
package b7;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 extends AtomicReference<b_2> implements b_2 {
    @Override
    public void c() {
        e7.a_2.a(this);
    }

    public boolean isDisposed() {
        return get() == e7.a_2.DISPOSED;
    }

    /**
     * An emitter's terminal signal: marks the slot disposed, runs signal, then disposes what the slot held.
     * Returns false (running nothing) when the slot was already disposed.
     */
    protected final boolean terminate(Runnable signal) {
        b_2 previous = getAndSet(e7.a_2.DISPOSED);
        if (previous == e7.a_2.DISPOSED) {
            return false;
        }
        signal.run();
        if (previous != null) {
            previous.c();
        }
        return true;
    }
}
