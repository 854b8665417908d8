// Stand-in for RxJava 3: Single operators (obfuscated j7.c_2, merged): kind 2 map(Function), 3 observeOn(Scheduler),
// 4 unsubscribeOn(Scheduler); kinds 0 all / 1 any (over an Observable) are only reached by unused library code.
package j7;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 extends a7.m_2 {
    private final int kind;
    private final Object source;
    private final Object arg;

    public c_2(int kind, Object source, Object arg) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    protected void subscribeActual(a7.n observer) {
        switch (kind) {
            case 2:
                ((a7.m_2) source).c(new MapObserver(observer, (app.callback.ValueCallback) arg));
                return;
            case 3:
                ((a7.m_2) source).c(new ObserveOn(observer, (a7.l_2) arg));
                return;
            case 4:
                ((a7.m_2) source).c(new UnsubscribeOn(observer, (a7.l_2) arg));
                return;
            default:
                throw new UnsupportedOperationException("all/any are not used by the app");
        }
    }

    private static final class MapObserver implements a7.n {
        final a7.n downstream;
        final app.callback.ValueCallback mapper;

        MapObserver(a7.n downstream, app.callback.ValueCallback mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void a(b7.b_2 d) {
            downstream.a(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            Object mapped;
            try {
                mapped = java.util.Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                util.PermissionCompat.throwIfFatal(e);
                onError(e);
                return;
            }
            downstream.onSuccess(mapped);
        }
    }

    private static final class ObserveOn extends AtomicReference<b7.b_2> implements a7.n, b7.b_2, Runnable {
        final a7.n downstream;
        final a7.l_2 scheduler;
        Object value;
        Throwable error;

        ObserveOn(a7.n downstream, a7.l_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void a(b7.b_2 d) {
            if (e7.a_2.setOnce(this, d)) {
                downstream.a(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            e7.a_2.e(this, scheduler.c(this, 0L, TimeUnit.MILLISECONDS));
        }

        @Override
        public void onSuccess(Object value) {
            this.value = value;
            e7.a_2.e(this, scheduler.c(this, 0L, TimeUnit.MILLISECONDS));
        }

        @Override
        public void run() {
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void c() {
            e7.a_2.a(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == e7.a_2.DISPOSED;
        }
    }

    private static final class UnsubscribeOn extends AtomicReference<b7.b_2> implements a7.n, b7.b_2 {
        final a7.n downstream;
        final a7.l_2 scheduler;

        UnsubscribeOn(a7.n downstream, a7.l_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void a(b7.b_2 d) {
            if (e7.a_2.setOnce(this, d)) {
                downstream.a(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void c() {
            b7.b_2 upstream = getAndSet(e7.a_2.DISPOSED);
            if (upstream != null && upstream != e7.a_2.DISPOSED) {
                scheduler.c(upstream::c, 0L, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == e7.a_2.DISPOSED;
        }
    }
}
