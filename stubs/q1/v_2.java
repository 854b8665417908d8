// Stand-in for AndroidX Room: RoomSQLiteQuery (obfuscated q1.v_2).
package q1;

import android.database.sqlite.SQLiteProgram;

/** A query with its arguments bound by index (1-based), as the DAOs build them. */
public final class v_2 implements u1.e_2 {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int STRING = 4;

    private final String sql;
    private final int[] types;
    private final long[] longs;
    private final String[] strings;

    private v_2(int argCount, String sql) {
        this.sql = sql;
        types = new int[argCount + 1];
        longs = new long[argCount + 1];
        strings = new String[argCount + 1];
    }

    /** acquire. */
    public static v_2 d(int argCount, String sql) {
        return new v_2(argCount, sql);
    }

    /** bindString. */
    public void b(int index, String value) {
        types[index] = STRING;
        strings[index] = value;
    }

    /** bindNull. */
    public void g(int index) {
        types[index] = NULL;
    }

    /** bindLong. */
    public void i(int index, long value) {
        types[index] = LONG;
        longs[index] = value;
    }

    /** release: instances are not pooled, so there is nothing to hand back. */
    public void u() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Only null, long and string bindings exist here; RoomSQLiteQuery also binds doubles and
     * blobs.
     */
    @Override
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < types.length; index++) {
            switch (types[index]) {
                case LONG:
                    program.bindLong(index, longs[index]);
                    break;
                case STRING:
                    program.bindString(index, strings[index]);
                    break;
                default:
                    program.bindNull(index);
                    break;
            }
        }
    }
}
