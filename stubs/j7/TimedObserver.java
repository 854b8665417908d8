// Stand-in for RxJava 3: the common part of the timed observers j7.ThrottleFirstObserver (throttleFirst) and j7.q_2
// (debounce): they hold the upstream and a worker, which ends with the terminal signal or the disposal.
package j7;

abstract class TimedObserver implements a7.g_2, b7.b_2 {
    final a7.g_2 downstream;
    final a7.SchedulerWorker worker;
    private b7.b_2 upstream;
    /** Set by the terminal signal; guarded by this. */
    boolean done;

    TimedObserver(a7.g_2 downstream, a7.SchedulerWorker worker) {
        this.downstream = downstream;
        this.worker = worker;
    }

    @Override
    public void a(b7.b_2 d) {
        // A second upstream just replaces the first; RxJava validates it, disposes the newcomer
        // and reports a protocol violation.
        upstream = d;
        downstream.a(this);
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
}
