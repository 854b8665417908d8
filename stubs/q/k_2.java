// Stand-in for AndroidX Room: SharedSQLiteStatement (obfuscated q.k_2).
package q;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/** One compiled statement of k()'s SQL, reused while no other caller holds it. */
public abstract class k_2 {
    public final AppDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile u1.f statement;

    public k_2(AppDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String k();

    /** acquire. */
    public u1.f a() {
        database.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.getOpenHelper().d0().compileStatement(k());
            }
            return statement;
        }
        return database.getOpenHelper().d0().compileStatement(k());
    }

    /** release. */
    public void m(u1.f released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
