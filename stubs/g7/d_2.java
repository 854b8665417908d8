// Stand-in for RxJava 3: LambdaObserver (obfuscated g7.d_2) with only an onNext Consumer; errors go to
// RxJavaPlugins.onError (a7.a_2.Z); a throwing Consumer disposes the subscription.
package g7;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 extends AtomicReference<b7.b_2> implements a7.g_2, b7.b_2 {
    private final d7.ClickAction onNext;

    public d_2(d7.ClickAction onNext) {
        this.onNext = onNext;
    }

    @Override
    public void a(b7.b_2 d) {
        e7.a_2.setOnce(this, d);
    }

    @Override
    public void p(Object value) {
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable e) {
                util.PermissionCompat.throwIfFatal(e);
                get().c();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(e7.a_2.DISPOSED);
        }
        a7.a_2.Z(e);
    }

    @Override
    public void b() {
        if (!isDisposed()) {
            lazySet(e7.a_2.DISPOSED);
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
