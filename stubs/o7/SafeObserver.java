// Stand-in for RxJava 3: SerializedObserver (o7.SafeObserver): signals reach the wrapped observer one at a time,
// and nothing after a terminal signal.
package o7;

public final class SafeObserver implements a7.g_2, b7.b_2 {
    private final a7.g_2 downstream;
    private b7.b_2 upstream;
    private boolean done;

    public SafeObserver(a7.g_2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public synchronized void a(b7.b_2 d) {
        if (upstream == null) {
            upstream = d;
            downstream.a(this);
        } else {
            d.c();
        }
    }

    /**
     * A null value is passed on here; SerializedObserver instead disposes upstream and signals a
     * NullPointerException.
     */
    @Override
    public synchronized void p(Object value) {
        if (!done) {
            downstream.p(value);
        }
    }

    @Override
    public synchronized void onError(Throwable e) {
        if (done) {
            a7.a_2.Z(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public synchronized void b() {
        if (!done) {
            done = true;
            downstream.b();
        }
    }

    @Override
    public void c() {
        upstream.c();
    }
}
