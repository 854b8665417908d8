// Stand-in for RxJava 3: Completable operators on a scheduler (obfuscated h7.d_2, merged): kind 2 subscribeOn,
// 0 unsubscribeOn, 1 observeOn.
package h7;

import a7.ScheduledObserver;

public final class d_2 extends b_2 {
    private final b_2 upstream;
    private final a7.l_2 scheduler;
    private final int mode;

    public d_2(b_2 source, a7.l_2 scheduler, int kind) {
        super(kind, null);
        this.upstream = source;
        this.scheduler = scheduler;
        this.mode = kind == 2 ? ScheduledObserver.SUBSCRIBE_ON
                : kind == 0 ? ScheduledObserver.UNSUBSCRIBE_ON : ScheduledObserver.OBSERVE_ON;
    }

    @Override
    protected void subscribeActual(a7.b_2 observer) {
        new ScheduledObserver.Completable(upstream, observer, scheduler, mode).start();
    }
}
