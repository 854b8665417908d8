// Stand-in for RxJava 3: throttleFirst's observer (j7.ThrottleFirstObserver): passes a value on only if the previous passed
// value is at least the window old. The window is measured with SystemClock.uptimeMillis (the main Looper's clock,
// which Robolectric drives); the worker is kept only to be disposed with the subscription.
package j7;

import android.os.SystemClock;

public final class ThrottleFirstObserver extends TimedObserver {
    private final long timeout;
    private long lastTime;
    private boolean gated;

    public ThrottleFirstObserver(a7.g_2 downstream, long timeout, a7.SchedulerWorker worker) {
        super(downstream, worker);
        this.timeout = timeout;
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
}
