// Stand-in for AndroidX Room: RoomTrackingLiveData (obfuscated q1.y_2).
package q1;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs its query on the database's query executor while it has active observers, and again after
 * each committed write to one of its tables; the result is posted to the main thread.
 */
public final class y_2 extends LiveData implements l_2.Observer {
    private final AppDatabase database;
    private final l_2 tracker;
    private final String[] tables;
    private final Callable callable;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (registered.compareAndSet(false, true)) {
                // Registered as a strong observer and never removed; Room adds a weak one.
                tracker.addObserver(y_2.this);
            }
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        Object value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = callable.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            i(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    };

    private final Runnable invalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean active = hasActiveObservers();
            if (invalid.compareAndSet(false, true) && active) {
                executor().execute(refreshRunnable);
            }
        }
    };

    y_2(AppDatabase database, l_2 tracker, String[] tables, Callable callable) {
        this.database = database;
        this.tracker = tracker;
        this.tables = tables;
        this.callable = callable;
    }

    private Executor executor() {
        // Always the query executor; Room uses the transaction executor for queries in a
        // transaction.
        return database.queryExecutor;
    }

    @Override
    protected void onActive() {
        executor().execute(refreshRunnable);
    }

    @Override
    public String[] tables() {
        return tables;
    }

    @Override
    public void onInvalidated(Set<String> changedTables) {
        mainHandler.post(invalidationRunnable);
    }
}
