// Stand-in for RxJava 3: Observable (obfuscated a7.e_2) with the statics the app calls: timer h(...), just of(...).
package a7;

import java.util.concurrent.TimeUnit;

public abstract class e_2<T> {
    protected abstract void subscribeActual(g_2 observer);

    /** subscribe */
    public final void f(g_2 observer) {
        subscribe(observer, () -> subscribeActual(observer));
    }

    /**
     * The subscribe of Observable, Single and Completable: runs their subscribeActual; a failure other than a
     * NullPointerException is reported (a7.a_2.Z) and rethrown inside one, the only exception subscribe may throw.
     */
    public static void subscribe(Object observer, Runnable subscribeActual) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual.run();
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
                new ScheduledObserver.Observer(source, observer, scheduler, ScheduledObserver.OBSERVE_ON).start();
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
        // Unlike RxJava's just, this stub accepts null and emits the value and completion even if
        // the observer disposes in onSubscribe; RxJava rejects null and then emits nothing.
        return new e_2() {
            @Override
            protected void subscribeActual(g_2 observer) {
                observer.a(new b7.c_2());
                observer.p(value);
                observer.b();
            }
        };
    }
}
