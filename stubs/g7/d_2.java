// Stand-in for RxJava 3: LambdaObserver (obfuscated g7.d_2) with only an onNext Consumer; errors go to
// RxJavaPlugins.onError (a7.a_2.Z); a throwing Consumer disposes the subscription. g7.c_2 extends it.
package g7;

public class d_2 extends b7.c_2 implements a7.g_2 {
    final d7.ClickAction consumer;

    public d_2(d7.ClickAction consumer) {
        this.consumer = consumer;
    }

    @Override
    public void a(b7.b_2 d) {
        e7.a_2.setOnce(this, d);
    }

    @Override
    public void p(Object value) {
        if (!isDisposed()) {
            try {
                consumer.accept(value);
            } catch (Throwable e) {
                util.PermissionCompat.throwIfFatal(e);
                get().c();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // RxJava wraps the error in an OnErrorNotImplementedException when no error consumer is
        // given; this stub passes it on unwrapped.
        lazySet(e7.a_2.DISPOSED);
        a7.a_2.Z(e);
    }

    @Override
    public void b() {
        lazySet(e7.a_2.DISPOSED);
    }
}
