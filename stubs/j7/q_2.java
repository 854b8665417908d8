// Stand-in for RxJava 3: debounce's observer (obfuscated j7.q_2); the time argument was folded away by the shrinker
// at both call sites, so the window is a constant here: 500 ms (an assumption, as AppUtils.setThrottledClick uses).
// A value is passed on once no newer value arrived for the window; the timing runs on the given worker.
package j7;

import java.util.concurrent.TimeUnit;

public final class q_2 implements a7.g_2, b7.b_2 {
    static final long TIMEOUT_MS = 500L;

    private final a7.g_2 downstream;
    private final a7.SchedulerWorker worker;
    private b7.b_2 upstream;
    private b7.b_2 timer;
    private long index;
    private boolean done;

    public q_2(a7.g_2 downstream, a7.SchedulerWorker worker) {
        this.downstream = downstream;
        this.worker = worker;
    }

    @Override
    public void a(b7.b_2 d) {
        upstream = d;
        downstream.a(this);
    }

    @Override
    public synchronized void p(Object value) {
        if (done) {
            return;
        }
        long idx = ++index;
        if (timer != null) {
            timer.c();
        }
        timer = worker.schedule(() -> emit(idx, value), TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private void emit(long idx, Object value) {
        synchronized (this) {
            if (idx != index || done) {
                return;
            }
        }
        downstream.p(value);
    }

    @Override
    public void onError(Throwable e) {
        synchronized (this) {
            if (done) {
                a7.a_2.Z(e);
                return;
            }
            done = true;
        }
        downstream.onError(e);
        worker.c();
    }

    @Override
    public void b() {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
        }
        downstream.b();
        worker.c();
    }

    @Override
    public void c() {
        upstream.c();
        worker.c();
    }

    @Override
    public boolean isDisposed() {
        return worker.isDisposed();
    }
}
