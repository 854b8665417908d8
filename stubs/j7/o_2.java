// Stand-in for RxJava 3: ObservableEmitter (obfuscated j7.o_2), the emitter Observable.create hands to its source.
package j7;

public final class o_2 extends b7.c_2 {
    private final a7.g_2 downstream;

    public o_2(a7.g_2 downstream) {
        this.downstream = downstream;
    }

    /** onNext; a null value is an error. */
    public void e(Object value) {
        if (value == null) {
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        if (!isDisposed()) {
            downstream.p(value);
        }
    }

    /** onComplete */
    public void a() {
        if (!isDisposed()) {
            try {
                downstream.b();
            } finally {
                c();
            }
        }
    }

    /**
     * A null error is passed on as it is; RxJava's emitter replaces it with a
     * NullPointerException.
     */
    public void onError(Throwable e) {
        if (isDisposed()) {
            a7.a_2.Z(e);
            return;
        }
        try {
            downstream.onError(e);
        } finally {
            c();
        }
    }
}
