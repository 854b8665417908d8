// Stand-in for RxJava 3: CompletableEmitter (obfuscated h7.a_2), the emitter Completable.create hands to its source.
package h7;

public final class a_2 extends b7.c_2 {
    private final a7.b_2 downstream;

    public a_2(a7.b_2 downstream) {
        this.downstream = downstream;
    }

    /** onComplete */
    public void a() {
        terminate(downstream::b);
    }

    /**
     * A null error is passed on as it is; RxJava's emitter replaces it with a
     * NullPointerException.
     */
    public void onError(Throwable e) {
        if (!terminate(() -> downstream.onError(e))) {
            a7.a_2.Z(e);
        }
    }
}
