// Stand-in for AndroidX Room: RoomDatabase.Builder (obfuscated q1.u_2); R8 left no database class argument, so it builds AppDatabase_Impl.
package q1;

import android.app.Application;

import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.logic.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class u_2 {
    private final Application context;
    /** The open-helper factory. */
    public app.handler.a_2 c;
    /** The query executor. */
    public Executor d;

    public u_2(Application context) {
        this.context = context;
    }

    /** build. */
    public AppDatabase a() {
        // Always makes AppDatabase_Impl, its migrations are only the auto-migrations, and it never
        // calls init(config) as Room's build does.
        AppDatabase_Impl database = new AppDatabase_Impl();
        List migrations = new ArrayList(database.getAutoMigrations(database.autoMigrationSpecMap));
        b_2 config = new b_2(context, c, migrations);
        database.queryExecutor = d;
        database.migrationList = migrations;
        database.internalOpenHelper = database.createOpenHelper(config);
        return database;
    }
}
