// Stand-in for RxJava 3: Single sources (obfuscated j7.l0_2, merged): kind 1 create(SingleOnSubscribe), 2 fromCallable, 3 just.
package j7;

import java.util.concurrent.Callable;

public final class l0_2 extends a7.m_2 {
    private final int kind;
    private final Object source;

    public l0_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(a7.n observer) {
        switch (kind) {
            case 1: {
                k7.a_2 emitter = new k7.a_2(observer);
                observer.a(emitter);
                try {
                    ((a7.o_2) source).b(emitter);
                } catch (Throwable e) {
                    util.PermissionCompat.throwIfFatal(e);
                    emitter.onError(e);
                }
                return;
            }
            case 2: {
                b7.c_2 d = new b7.c_2();
                observer.a(d);
                // The callable runs even if the observer disposed in onSubscribe; RxJava's
                // fromCallable returns before calling it.
                Object value;
                try {
                    value = ((Callable) source).call();
                    java.util.Objects.requireNonNull(value, "The callable returned a null value");
                } catch (Throwable e) {
                    util.PermissionCompat.throwIfFatal(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    } else {
                        a7.a_2.Z(e);
                    }
                    return;
                }
                if (!d.isDisposed()) {
                    observer.onSuccess(value);
                }
                return;
            }
            default:
                observer.a(new b7.c_2());
                observer.onSuccess(source);
        }
    }
}
