// Stand-in for AndroidX SQLite: FrameworkSQLiteDatabase (obfuscated v1.c_2), over android.database.sqlite.SQLiteDatabase.
package v1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public final class c_2 implements u1.a_2 {
    public final SQLiteDatabase database;

    public c_2(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean U() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void X() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void L() {
        database.beginTransaction();
    }

    @Override
    public void K() {
        database.endTransaction();
    }

    @Override
    public boolean R() {
        return database.inTransaction();
    }

    @Override
    public void W() {
        database.setTransactionSuccessful();
    }

    @Override
    public Cursor T(final u1.e_2 query) {
        return database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), new String[0], null);
    }

    @Override
    public void M(String sql) {
        database.execSQL(sql);
    }

    @Override
    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    @Override
    public u1.f compileStatement(String sql) {
        return new u1.f(database.compileStatement(sql));
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }
}
