// Stand-in for RxJava 3: Completable operators on a scheduler (obfuscated h7.d_2, merged): kind 2 subscribeOn,
// 0 unsubscribeOn, 1 observeOn.
package h7;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class d_2 extends b_2 {
    private final b_2 upstreamSource;
    private final a7.l_2 scheduler;
    private final int op;

    public d_2(b_2 source, a7.l_2 scheduler, int kind) {
        super(kind, source);
        this.upstreamSource = source;
        this.scheduler = scheduler;
        this.op = kind;
    }

    @Override
    protected void subscribeActual(a7.b_2 observer) {
        Stage stage = new Stage(observer);
        if (op == 2) {
            observer.a(stage);
            stage.task.set(scheduler.c(() -> upstreamSource.s0(stage), 0L, TimeUnit.MILLISECONDS));
        } else {
            upstreamSource.s0(stage);
        }
    }

    private final class Stage extends AtomicReference<b7.b_2> implements a7.b_2, b7.b_2, Runnable {
        final a7.b_2 downstream;
        final b7.c_2 task = new b7.c_2();
        Throwable error;

        Stage(a7.b_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(b7.b_2 d) {
            if (e7.a_2.setOnce(this, d) && op != 2) {
                downstream.a(this);
            }
        }

        @Override
        public void b() {
            if (op == 1) {
                e7.a_2.e(this, scheduler.c(this, 0L, TimeUnit.MILLISECONDS));
            } else {
                downstream.b();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (op == 1) {
                error = e;
                e7.a_2.e(this, scheduler.c(this, 0L, TimeUnit.MILLISECONDS));
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void run() {
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.b();
            }
        }

        @Override
        public void c() {
            if (op == 0) {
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
