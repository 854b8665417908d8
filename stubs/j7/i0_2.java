// Stand-in for RxJava 3: Observable operators on a scheduler (obfuscated j7.i0_2, merged): kind 1 subscribeOn,
// 2 unsubscribeOn; the two-argument form is debounce (its observer is j7.q_2).
package j7;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
        this(source, scheduler, 0);
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        if (kind == 0) {
            source.f(new q_2(new o7.SafeObserver(observer), scheduler.a()));
            return;
        }
        Stage stage = new Stage(observer);
        if (kind == 1) {
            observer.a(stage);
            stage.task.set(scheduler.c(() -> source.f(stage), 0L, TimeUnit.MILLISECONDS));
        } else {
            source.f(stage);
        }
    }

    private final class Stage extends AtomicReference<b7.b_2> implements a7.g_2, b7.b_2 {
        final a7.g_2 downstream;
        final b7.c_2 task = new b7.c_2();

        Stage(a7.g_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(b7.b_2 d) {
            if (e7.a_2.setOnce(this, d) && kind == 2) {
                downstream.a(this);
            }
        }

        @Override
        public void p(Object value) {
            downstream.p(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void b() {
            downstream.b();
        }

        @Override
        public void c() {
            if (kind == 2) {
                b7.b_2 upstream = getAndSet(e7.a_2.DISPOSED);
                if (upstream != null && upstream != e7.a_2.DISPOSED) {
                    scheduler.c(upstream::c, 0L, TimeUnit.MILLISECONDS);
                }
                return;
            }
            e7.a_2.a(this);
            task.c();
        }

        @Override
        public boolean isDisposed() {
            return get() == e7.a_2.DISPOSED;
        }
    }
}
