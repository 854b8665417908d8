// Stand-in for RxJava 3: debounce's observer (obfuscated j7.q_2); the time argument was folded away by the shrinker
// at both call sites, so the window is a constant here: 500 ms (an assumption, as AppUtils.setThrottledClick uses).
// A value is passed on once no newer value arrived for the window; the timing runs on the given worker.
package j7;

import java.util.concurrent.TimeUnit;

public final class q_2 extends TimedObserver {
    private static final long TIMEOUT_MS = 500L;

    private b7.b_2 timer;
    private long index;

    public q_2(a7.g_2 downstream, a7.SchedulerWorker worker) {
        super(downstream, worker);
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
            // The done check drops a value still pending at completion; RxJava's debounce emits
            // that value before onComplete.
            if (idx != index || done) {
                return;
            }
        }
        downstream.p(value);
    }
}
