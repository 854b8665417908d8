// Stand-in for RxJava 3: Single operators on a scheduler (obfuscated k7.b_2, merged): kind 1 subscribeOn; the
// two-argument form is delay(1 s) built by Single.b(), whose observer is the app's app.db.curve.ProductSampleDao.
package k7;

import app.db.curve.ProductSampleDao;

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
            new a7.ScheduledObserver.Single(source, observer, c, a7.ScheduledObserver.SUBSCRIBE_ON).start();
            return;
        }
        b7.c_2 slot = new b7.c_2();
        observer.a(slot);
        source.c(new ProductSampleDao(this, slot, observer));
    }
}
