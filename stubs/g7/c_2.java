// Stand-in for RxJava 3: ConsumerSingleObserver (obfuscated g7.c_2) with only a success Consumer; errors go to
// RxJavaPlugins.onError (a7.a_2.Z). It shares onSubscribe and onError with the LambdaObserver g7.d_2.
package g7;

public final class c_2 extends d_2 implements a7.n {
    public c_2(d7.ClickAction onSuccess) {
        super(onSuccess);
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(e7.a_2.DISPOSED);
        try {
            consumer.accept(value);
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            a7.a_2.Z(e);
        }
    }
}
