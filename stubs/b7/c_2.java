// Stand-in for RxJava 3: SequentialDisposable (obfuscated b7.c_2), a replaceable slot for one Disposable.
package b7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 extends AtomicReference<b_2> implements b_2 {
    public c_2() {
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
