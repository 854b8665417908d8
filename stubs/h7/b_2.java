// Stand-in for RxJava 3: Completable (obfuscated h7.b_2; kind 0, the only one, is create(CompletableOnSubscribe)).
// h7.d_2 extends it.
package h7;

public class b_2 {
    private final Object source;

    public b_2(int kind, Object source) {
        this.source = source;
    }

    protected void subscribeActual(a7.b_2 observer) {
        a_2 emitter = new a_2(observer);
        observer.a(emitter);
        try {
            ((a7.c_2) source).a(emitter);
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            emitter.onError(e);
        }
    }

    /** subscribe */
    public final void s0(a7.b_2 observer) {
        a7.e_2.subscribe(observer, () -> subscribeActual(observer));
    }
}
