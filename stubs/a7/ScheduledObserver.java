// Stand-in for RxJava 3: the observers of subscribeOn, unsubscribeOn and observeOn (merged) for Observable (a7.e_2.e,
// j7.i0_2), Single (k7.b_2, j7.c_2) and Completable (h7.d_2). The base does the scheduling and the disposal; a
// nested class per observer type subscribes to its upstream and passes the signals on.
package a7;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledObserver extends b7.c_2 {
    /** subscribeOn: the upstream is subscribed to on the scheduler. */
    public static final int SUBSCRIBE_ON = 0;
    /** unsubscribeOn: disposing disposes the upstream on the scheduler. */
    public static final int UNSUBSCRIBE_ON = 1;
    /** observeOn: every signal is delivered in order on one worker of the scheduler. */
    public static final int OBSERVE_ON = 2;

    private final l_2 scheduler;
    private final int mode;
    /** subscribeOn: the scheduled subscription. */
    private final b7.c_2 task = new b7.c_2();
    /** observeOn: the worker the signals are delivered on. */
    private final SchedulerWorker worker;

    ScheduledObserver(l_2 scheduler, int mode) {
        this.scheduler = scheduler;
        this.mode = mode;
        this.worker = mode == OBSERVE_ON ? scheduler.a() : null;
    }

    /** Subscribes this observer to the upstream. */
    abstract void subscribeUpstream();

    /** Hands this observer to the downstream as its Disposable. */
    abstract void subscribed();

    /** Subscribes to the upstream: on the scheduler for subscribeOn (the downstream gets this first), at once otherwise. */
    public final void start() {
        if (mode == SUBSCRIBE_ON) {
            subscribed();
            task.set(scheduler.c(this::subscribeUpstream, 0L, TimeUnit.MILLISECONDS));
        } else {
            subscribeUpstream();
        }
    }

    /** onSubscribe */
    public final void a(b7.b_2 d) {
        if (e7.a_2.setOnce(this, d) && mode != SUBSCRIBE_ON) {
            subscribed();
        }
    }

    /** Passes a signal on: on the worker for observeOn (which ends after a terminal signal), at once otherwise. */
    final void pass(Runnable signal, boolean terminal) {
        // In unsubscribeOn mode a signal still runs after c() has disposed this observer, unlike
        // RxJava's Observable unsubscribeOn, which stops passing values and completion on once
        // disposed.
        if (mode != OBSERVE_ON) {
            signal.run();
        } else if (terminal) {
            worker.schedule(() -> {
                signal.run();
                worker.c();
            }, 0L, TimeUnit.MILLISECONDS);
        } else {
            worker.schedule(signal, 0L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void c() {
        if (mode == UNSUBSCRIBE_ON) {
            b7.b_2 upstream = getAndSet(e7.a_2.DISPOSED);
            if (upstream != null && upstream != e7.a_2.DISPOSED) {
                scheduler.c(upstream::c, 0L, TimeUnit.MILLISECONDS);
            }
            return;
        }
        super.c();
        task.c();
        if (worker != null) {
            worker.c();
        }
    }

    /** For an Observable. */
    public static final class Observer extends ScheduledObserver implements g_2 {
        private final e_2 source;
        private final g_2 downstream;

        public Observer(e_2 source, g_2 downstream, l_2 scheduler, int mode) {
            super(scheduler, mode);
            this.source = source;
            this.downstream = downstream;
        }

        @Override
        void subscribeUpstream() {
            source.f(this);
        }

        @Override
        void subscribed() {
            downstream.a(this);
        }

        @Override
        public void p(Object value) {
            pass(() -> downstream.p(value), false);
        }

        @Override
        public void onError(Throwable e) {
            pass(() -> downstream.onError(e), true);
        }

        @Override
        public void b() {
            pass(downstream::b, true);
        }
    }

    /** For a Single. */
    public static final class Single extends ScheduledObserver implements n {
        private final m_2 source;
        private final n downstream;

        public Single(m_2 source, n downstream, l_2 scheduler, int mode) {
            super(scheduler, mode);
            this.source = source;
            this.downstream = downstream;
        }

        @Override
        void subscribeUpstream() {
            source.c(this);
        }

        @Override
        void subscribed() {
            downstream.a(this);
        }

        @Override
        public void onError(Throwable e) {
            pass(() -> downstream.onError(e), true);
        }

        @Override
        public void onSuccess(Object value) {
            pass(() -> downstream.onSuccess(value), true);
        }
    }

    /** For a Completable. */
    public static final class Completable extends ScheduledObserver implements b_2 {
        private final h7.b_2 source;
        private final b_2 downstream;

        public Completable(h7.b_2 source, b_2 downstream, l_2 scheduler, int mode) {
            super(scheduler, mode);
            this.source = source;
            this.downstream = downstream;
        }

        @Override
        void subscribeUpstream() {
            source.s0(this);
        }

        @Override
        void subscribed() {
            downstream.a(this);
        }

        @Override
        public void onError(Throwable e) {
            pass(() -> downstream.onError(e), true);
        }

        @Override
        public void b() {
            pass(downstream::b, true);
        }
    }
}
