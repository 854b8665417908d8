// Stand-in for RxJava 3: Observable.throttleFirst(time, MILLISECONDS, scheduler) (obfuscated j7.n0_2).
package j7;

public final class n0_2 extends a7.e_2 {
    private final a7.e_2 source;
    private final long time;
    private final a7.l_2 scheduler;

    public n0_2(a7.e_2 source, long time, a7.l_2 scheduler) {
        this.source = source;
        this.time = time;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        // RxJava wraps it in SerializedObserver, not SafeObserver.
        source.f(new ThrottleFirstObserver(new o7.SafeObserver(observer), time, scheduler.a()));
    }
}
