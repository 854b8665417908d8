// Stand-in for AndroidX Room: RoomOpenHelper (obfuscated app.handler.e_2, kind 22 of a merged class); the generated delegate is CallbackDispatcher kind 13.
package app.handler;

import androidx.appcompat.widget.CallbackDispatcher;
import androidx.room.migration.Migration;

import com.mz.ssreader.logic.db.AppDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the schema on a new file, runs the configured migrations (then validates the schema) on
 * an older one, and starts the invalidation tracker when the database opens.
 */
public final class e_2 {
    /** The schema version the app's tables are at. */
    public final int version = 2;
    private final q1.b_2 configuration;
    private final CallbackDispatcher delegate;

    public e_2(int kind, q1.b_2 configuration, CallbackDispatcher delegate) {
        this.configuration = configuration;
        this.delegate = delegate;
    }

    public void onConfigure(u1.a_2 db) {
    }

    public void onCreate(u1.a_2 db) {
        // This stub only creates the tables, whereas RoomOpenHelper also stores the identity hash
        // and calls the delegate's onCreate.
        CallbackDispatcher.createTables((v1.c_2) db);
    }

    public void onUpgrade(u1.a_2 db, int oldVersion, int newVersion) {
        List<Migration> path = findMigrationPath(oldVersion, newVersion);
        // This stub always throws when no migration path is found, while Room can recreate the
        // database under a destructive fallback.
        if (path == null) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path.");
        }
        for (Migration migration : path) {
            migration.migrate(db);
        }
        e.k0 result;
        try {
            result = CallbackDispatcher.validateSchema((v1.c_2) db);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
    }

    public void onDowngrade(u1.a_2 db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    public void onOpen(u1.a_2 db) {
        ((AppDatabase) delegate.target).invalidationTracker.e(db);
    }

    private List<Migration> findMigrationPath(int from, int to) {
        List<Migration> path = new ArrayList<>();
        int current = from;
        // This loop finds only upward paths, so in this stub any downgrade throws, whereas Room
        // also follows downgrade migrations.
        while (current < to) {
            Migration next = null;
            for (Object item : configuration.migrations) {
                Migration migration = (Migration) item;
                if (migration.startVersion == current && migration.endVersion <= to
                        && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            if (next == null) {
                return null;
            }
            path.add(next);
            current = next.endVersion;
        }
        return current == to ? path : null;
    }
}
