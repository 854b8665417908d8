// Stand-in for AndroidX Room: the entity adapter base (EntityInsertionAdapter / EntityDeletionOrUpdateAdapter, obfuscated q1.d_2).
package q1;

import com.mz.ssreader.logic.db.AppDatabase;

public abstract class d_2 extends q.k_2 {

    public d_2(AppDatabase database) {
        super(database);
    }

    /** Binds the entity's values to the statement of k(). */
    public abstract void p(u1.f statement, Object entity);

    /** insert: runs k() for the entity and returns the new row id. */
    public final long q(Object entity) {
        u1.f statement = a();
        try {
            p(statement, entity);
            return statement.executeInsert();
        } finally {
            m(statement);
        }
    }

    /** handle: runs k() (an update or delete) for the entity and returns the rows changed. */
    public final int handle(Object entity) {
        u1.f statement = a();
        try {
            p(statement, entity);
            return statement.N();
        } finally {
            m(statement);
        }
    }
}
