// Stand-in for RxJava 3: ConsumerSingleObserver (obfuscated g7.c_2) with only a success Consumer; errors go to
// RxJavaPlugins.onError (a7.a_2.Z).
package g7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 extends AtomicReference<b7.b_2> implements a7.n, b7.b_2 {
    private final d7.ClickAction onSuccess;

    public c_2(d7.ClickAction onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void a(b7.b_2 d) {
        e7.a_2.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(e7.a_2.DISPOSED);
        a7.a_2.Z(e);
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(e7.a_2.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            a7.a_2.Z(e);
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
