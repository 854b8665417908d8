// Stand-in for RxJava 3: Completable (obfuscated h7.b_2; kind 0 is create(CompletableOnSubscribe)). h7.d_2 extends it.
package h7;

public class b_2 {
    private final int kind;
    private final Object source;

    public b_2(int kind, Object source) {
        this.kind = kind;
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
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            a7.a_2.Z(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }
}
