// Stand-in for AndroidX SQLite: SupportSQLiteStatement (obfuscated u1.f), over android.database.sqlite.SQLiteStatement.
package u1;

import android.database.sqlite.SQLiteStatement;

public final class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindString. */
    public void b(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindNull. */
    public void g(int index) {
        statement.bindNull(index);
    }

    /** bindLong. */
    public void i(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int N() {
        return statement.executeUpdateDelete();
    }

    /** The row id of the inserted row, -1 on failure. */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
