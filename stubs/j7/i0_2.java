// Stand-in for RxJava 3: Observable operators on a scheduler (obfuscated j7.i0_2, merged): kind 1 subscribeOn,
// 2 unsubscribeOn; the two-argument form is debounce (its observer is j7.q_2).
package j7;

import a7.ScheduledObserver;

public final class i0_2 extends a7.e_2 {
    private final a7.e_2 source;
    private final a7.l_2 scheduler;
    private final int kind;

    public i0_2(a7.e_2 source, a7.l_2 scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    /** debounce */
    public i0_2(a7.e_2 source, a7.l_2 scheduler) {
        // No time is taken; q_2 uses its fixed window, whereas RxJava's debounce takes a time and
        // unit.
        this(source, scheduler, 0);
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        if (kind == 0) {
            source.f(new q_2(new o7.SafeObserver(observer), scheduler.a()));
            return;
        }
        int mode = kind == 1 ? ScheduledObserver.SUBSCRIBE_ON : ScheduledObserver.UNSUBSCRIBE_ON;
        new ScheduledObserver.Observer(source, observer, scheduler, mode).start();
    }
}
