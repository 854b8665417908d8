// Stand-in for RxJava 3: Observable (obfuscated a7.e_2) with the statics the app calls: timer h(...), just of(...).
package a7;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class e_2<T> {
    protected abstract void subscribeActual(g_2 observer);

    /** subscribe */
    public final void f(g_2 observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            a_2.Z(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /** observeOn: every signal is delivered in order on one worker of the scheduler. */
    public final e_2 e(l_2 scheduler) {
        e_2 source = this;
        return new e_2() {
            @Override
            protected void subscribeActual(g_2 observer) {
                source.f(new ObserveOn(observer, scheduler.a()));
            }
        };
    }

    /** timer: emits 0L once after the delay (computation scheduler), then completes. */
    public static e_2 h(long delay, TimeUnit unit) {
        return new e_2() {
            @Override
            protected void subscribeActual(g_2 observer) {
                b7.c_2 slot = new b7.c_2();
                observer.a(slot);
                e7.a_2.e(slot, r7.e_2.a.c(() -> {
                    if (!slot.isDisposed()) {
                        observer.p(0L);
                        observer.b();
                    }
                }, delay, unit));
            }
        };
    }

    /** just */
    public static e_2 of(Object value) {
        return new e_2() {
            @Override
            protected void subscribeActual(g_2 observer) {
                observer.a(new b7.c_2());
                observer.p(value);
                observer.b();
            }
        };
    }

    private static final class ObserveOn extends AtomicReference<b7.b_2> implements g_2, b7.b_2 {
        final g_2 downstream;
        final SchedulerWorker worker;

        ObserveOn(g_2 downstream, SchedulerWorker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void a(b7.b_2 d) {
            if (e7.a_2.setOnce(this, d)) {
                downstream.a(this);
            }
        }

        @Override
        public void p(Object value) {
            worker.schedule(() -> downstream.p(value), 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onError(Throwable e) {
            worker.schedule(() -> {
                downstream.onError(e);
                worker.c();
            }, 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public void b() {
            worker.schedule(() -> {
                downstream.b();
                worker.c();
            }, 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public void c() {
            e7.a_2.a(this);
            worker.c();
        }

        @Override
        public boolean isDisposed() {
            return get() == e7.a_2.DISPOSED;
        }
    }
}
