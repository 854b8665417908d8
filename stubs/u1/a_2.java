// Stand-in for AndroidX SQLite: SupportSQLiteDatabase (obfuscated u1.a_2).
package u1;

import android.database.Cursor;

public interface a_2 {
    /** isWriteAheadLoggingEnabled. */
    boolean U();

    /** beginTransactionNonExclusive. */
    void X();

    /** beginTransaction. */
    void L();

    /** endTransaction. */
    void K();

    /** inTransaction. */
    boolean R();

    /** setTransactionSuccessful. */
    void W();

    /** query with a bound SupportSQLiteQuery. */
    Cursor T(e_2 query);

    /** execSQL. */
    void M(String sql);

    Cursor query(String sql);

    f compileStatement(String sql);

    boolean isOpen();
}
