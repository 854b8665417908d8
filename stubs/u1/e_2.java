// Stand-in for AndroidX SQLite: SupportSQLiteQuery (obfuscated u1.e_2).
package u1;

import android.database.sqlite.SQLiteProgram;

public interface e_2 {
    String getSql();

    /** Binds the query's arguments to the compiled program. */
    void bindTo(SQLiteProgram program);
}
