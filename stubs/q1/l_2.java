// Stand-in for AndroidX Room: InvalidationTracker (obfuscated q1.l_2).
package q1;

import android.database.Cursor;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a temporary modification log filled by triggers on the tracked tables. After a write
 * transaction ends, the database queues the refresh runnable n on its query executor; n reads
 * which tables changed, clears the log and tells the observers of those tables.
 */
public final class l_2 {
    private static final String LOG_TABLE = "room_table_modification_log";

    /** The database. */
    public final AppDatabase a;
    /** Set while a refresh is queued. */
    public final AtomicBoolean f_2 = new AtomicBoolean(false);
    /** The refresh runnable. */
    public final Runnable n = this::refresh;

    private final String[] tableNames;
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile u1.a_2 initializedFor;

    /** Told which tracked tables changed. */
    public interface Observer {
        String[] tables();

        void onInvalidated(Set<String> tables);
    }

    /**
     * shadowTablesMap and viewTables are ignored, so views and shadow tables are tracked under
     * their own names; Room maps views to the tables they read.
     */
    public l_2(AppDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.a = database;
        this.tableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            this.tableNames[i] = tableNames[i].toLowerCase(java.util.Locale.US);
        }
    }

    /** syncTriggers: makes sure the log table and the triggers exist on this connection. */
    public synchronized void e(u1.a_2 db) {
        if (initializedFor == db) {
            return;
        }
        db.M("PRAGMA temp_store = MEMORY;");
        db.M("PRAGMA recursive_triggers='ON';");
        db.M("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Triggers go onto every tracked table at once; Room adds and drops them as observers come
        // and go.
        for (int id = 0; id < tableNames.length; id++) {
            db.M("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(" + id + ", 0)");
            for (String trigger : new String[]{"UPDATE", "DELETE", "INSERT"}) {
                db.M("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_" + trigger
                        + "` AFTER " + trigger + " ON `" + tableNames[id] + "` BEGIN UPDATE " + LOG_TABLE
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
        initializedFor = db;
    }

    /** createLiveData: a LiveData of callable's result, re-run when one of the tables changes. */
    public y_2 createLiveData(String[] tables, boolean inTransaction, java.util.concurrent.Callable callable) {
        // inTransaction is ignored; Room runs such queries on the transaction executor.
        return new y_2(a, this, tables, callable);
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    private void refresh() {
        // Clears the flag even when no refresh was pending and runs during an open transaction,
        // where Room returns early.
        f_2.set(false);
        Set<String> changed = new HashSet<>();
        u1.a_2 db = a.getOpenHelper().d0();
        if (!db.isOpen()) {
            return;
        }
        a.readWriteLock.readLock().lock();
        try {
            e(db);
            db.L();
            try {
                Cursor cursor = db.query("SELECT * FROM " + LOG_TABLE + " WHERE invalidated = 1;");
                try {
                    while (cursor.moveToNext()) {
                        changed.add(tableNames[cursor.getInt(0)]);
                    }
                } finally {
                    cursor.close();
                }
                if (!changed.isEmpty()) {
                    db.M("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1;");
                }
                db.W();
            } finally {
                db.K();
            }
        } finally {
            a.readWriteLock.readLock().unlock();
        }
        if (changed.isEmpty()) {
            return;
        }
        for (Observer observer : observers) {
            List<String> hit = new ArrayList<>();
            for (String table : observer.tables()) {
                if (changed.contains(table.toLowerCase(java.util.Locale.US))) {
                    hit.add(table);
                }
            }
            if (!hit.isEmpty()) {
                observer.onInvalidated(new HashSet<>(hit));
            }
        }
    }
}
