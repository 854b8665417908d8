// Stand-in for AndroidX SQLite: SupportSQLiteOpenHelper as FrameworkSQLiteOpenHelper (obfuscated u1.c_2), over android.database.sqlite.SQLiteOpenHelper.
package u1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the configuration's database file and hands create/upgrade/open to its callback. */
public class c_2 {
    private final app.handler.e_2 callback;
    private final SQLiteOpenHelper helper;
    private v1.c_2 wrapper;

    public c_2(g6.a_2 configuration) {
        this.callback = configuration.callback;
        // Passing no error handler leaves database corruption to the framework default, whereas
        // the AndroidX helper hands it to the callback's onCorruption.
        this.helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                callback.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized v1.c_2 wrap(SQLiteDatabase db) {
        if (wrapper == null || wrapper.database != db) {
            wrapper = new v1.c_2(db);
        }
        return wrapper;
    }

    /** getWritableDatabase. */
    public a_2 d0() {
        return wrap(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }
}
