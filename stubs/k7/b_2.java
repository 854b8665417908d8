// Stand-in for RxJava 3: Single operators on a scheduler (obfuscated k7.b_2, merged): kind 1 subscribeOn; the
// two-argument form is delay(1 s) built by Single.b(), whose observer is the first-commit app.db.curve.ProductSampleDao.
package k7;

import app.db.curve.ProductSampleDao;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 extends a7.m_2 {
    private final a7.m_2 source;
    /** The scheduler (ProductSampleDao schedules the delayed signals on it). */
    public final a7.l_2 c;
    private final int kind;

    public b_2(a7.m_2 source, a7.l_2 scheduler, int kind) {
        this.source = source;
        this.c = scheduler;
        this.kind = kind;
    }

    /** delay */
    public b_2(a7.m_2 source, a7.l_2 scheduler) {
        this(source, scheduler, 0);
    }

    @Override
    protected void subscribeActual(a7.n observer) {
        if (kind == 1) {
            SubscribeOn parent = new SubscribeOn(observer, source);
            observer.a(parent);
            parent.task.set(c.c(parent, 0L, TimeUnit.MILLISECONDS));
            return;
        }
        b7.c_2 slot = new b7.c_2();
        observer.a(slot);
        source.c(new ProductSampleDao(this, slot, observer));
    }

    private static final class SubscribeOn extends AtomicReference<b7.b_2> implements a7.n, b7.b_2, Runnable {
        final a7.n downstream;
        final a7.m_2 source;
        final b7.c_2 task = new b7.c_2();

        SubscribeOn(a7.n downstream, a7.m_2 source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void run() {
            source.c(this);
        }

        @Override
        public void a(b7.b_2 d) {
            e7.a_2.setOnce(this, d);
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
            e7.a_2.a(this);
            task.c();
        }

        @Override
        public boolean isDisposed() {
            return get() == e7.a_2.DISPOSED;
        }
    }
}
