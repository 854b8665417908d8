// Stand-in for RxJava 3: throttleFirst's observer (j7.DebounceObserver): passes a value on only if the previous passed
// value is at least the window old. The window is measured with SystemClock.uptimeMillis (the main Looper's clock,
// which Robolectric drives); the worker is kept only to be disposed with the subscription.
package j7;

import android.os.SystemClock;

public final class DebounceObserver implements a7.g_2, b7.b_2 {
    private final a7.g_2 downstream;
    private final long timeout;
    private final a7.SchedulerWorker worker;
    private b7.b_2 upstream;
    private long lastTime;
    private boolean gated;
    private boolean done;

    public DebounceObserver(a7.g_2 downstream, long timeout, a7.SchedulerWorker worker) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.worker = worker;
    }

    @Override
    public void a(b7.b_2 d) {
        upstream = d;
        downstream.a(this);
    }

    @Override
    public void p(Object value) {
        long now = SystemClock.uptimeMillis();
        synchronized (this) {
            if (done || (gated && now - lastTime < timeout)) {
                return;
            }
            gated = true;
            lastTime = now;
        }
        downstream.p(value);
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            a7.a_2.Z(e);
            return;
        }
        done = true;
        downstream.onError(e);
        worker.c();
    }

    @Override
    public void b() {
        if (!done) {
            done = true;
            downstream.b();
            worker.c();
        }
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
