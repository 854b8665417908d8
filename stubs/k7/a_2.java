// Stand-in for RxJava 3: SingleEmitter (obfuscated k7.a_2), the emitter Single.create hands to its source.
package k7;

public final class a_2 extends b7.c_2 {
    private final a7.n downstream;

    public a_2(a7.n downstream) {
        this.downstream = downstream;
    }

    /** onSuccess; a null value is passed on too (the app's observers read null as "no row"). */
    public void a(Object value) {
        // RxJava's SingleEmitter signals a NullPointerException error instead of passing a null
        // value.
        terminate(() -> downstream.onSuccess(value));
    }

    public void onError(Throwable e) {
        Throwable error = e != null ? e : new NullPointerException("onError called with a null Throwable.");
        if (!terminate(() -> downstream.onError(error))) {
            a7.a_2.Z(error);
        }
    }
}
