/*
 * Base for the app's single database object, the file ss_reader.db, with abstract getters for five
 * DAOs and helpers for transactions and raw queries. getInstance builds the one instance lazily.
 * The transaction methods act on the object returned by getOpenHelper().d0(), and query runs a
 * statement on that same object after checking the thread. All of them go through getOpenHelper,
 * so internalOpenHelper must be set before any of them runs.
 */
package com.mz.ssreader.logic.db;

import app.handler.a_2;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import e.p_2;

import app.db.device.DeviceDao;
import app.db.curve.ProductDao;
import app.db.curve.ProductSampleDao;
import app.db.curve.ResultDao;
import dao.ResultDetailDao;

import jvm.KotlinIntrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import q1.b_2;
import q1.l_2;
import q1.q_2;
import q1.u_2;

import u1.e_2;

import app.export.AppUtils;

import v1.c_2;

public abstract class AppDatabase {

    public static volatile AppDatabase instance;

    public abstract DeviceDao getDeviceDao();

    public abstract ResultDao getResultDao();

    public abstract ProductDao getProductDao();

    public abstract ProductSampleDao getProductSampleDao();

    public abstract ResultDetailDao getResultDetailDao();

    public volatile c_2 openHelper;
    public Executor queryExecutor;
    public p_2 transactionExecutor;

    /**
     * Initialised during construction by calling the abstract createInvalidationTracker, so a
     * subclass override runs before that subclass's own fields are set.
     */
    public final l_2 invalidationTracker = createInvalidationTracker();

    public abstract u1.c_2 createOpenHelper(b_2 config);

    public abstract l_2 createInvalidationTracker();

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the inner
     * check stops two threads that both saw null from building twice. The single-thread executor
     * is therefore created at most once per process.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {

                    Application context = AppUtils.getApplication();
                    KotlinIntrinsics.checkNotNullParameter(context, "context");
                    if (StringsKt.isBlank("ss_reader.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name." + " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    } else {
                        // The factory and the executor go into the builder's c and d fields before
                        // builder.a() produces the instance.
                        u_2 builder = new u_2(context);
                        a_2 factory = new a_2(14);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        KotlinIntrinsics.checkNotNullParameter(executor, "executor");
                        builder.c = factory;
                        builder.d = executor;
                        instance = builder.a();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Must run off the main thread. The invalidation tracker is given the database before the
     * transaction begins.
     */
    public final void beginTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        u1.a_2 database = getOpenHelper().d0();
        invalidationTracker.e(database);
        if (database.U()) {
            database.X();
        } else {
            database.L();
        }

    }

    /**
     * These defaults return empty collections, and a subclass overrides them to supply its own.
     */
    public Map getRequiredTypeConverters() {
        return MapsKt.emptyMap();
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        KotlinIntrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return CollectionsKt.emptyList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return SetsKt.emptySet();
    }

    public final LinkedHashMap converters = new LinkedHashMap();
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final LinkedHashMap autoMigrationSpecMap;

    /**
     * Calls K() on the database, then posts tracker.n to the query executor of the tracker's a
     * field, but only if d0().R() is false. The compareAndSet on f_2 lets only one caller post it
     * until the flag is set back to false.
     */
    public final void endTransaction() {
        getOpenHelper().d0().K();
        if (!getOpenHelper().d0().R()) {
            l_2 tracker = this.invalidationTracker;
            if (tracker.f_2.compareAndSet(false, true)) {
                Executor executor = tracker.a.queryExecutor;
                if (executor != null) {
                    executor.execute(tracker.n);
                } else {
                    // A null executor is reported under the property name internalQueryExecutor.
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                    throw null;
                }
            }
        }

    }

    /**
     * Every transaction and query helper reaches the database through here, so a null
     * internalOpenHelper fails with an error naming that property.
     */
    public final u1.c_2 getOpenHelper() {
        u1.c_2 helper = this.internalOpenHelper;
        if (helper != null) {
            return helper;
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
            throw null;
        }
    }

    public final ThreadLocal suspendingTransaction = new ThreadLocal();
    public List migrationList;
    public u1.c_2 internalOpenHelper;

    public final void assertNotMainThread() {
        // Compares the main looper's thread with the calling thread, so any background thread
        // passes.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Throws only when d0().R() is false and this thread's suspendingTransaction holds a value;
     * when R() is true the ThreadLocal is not checked.
     */
    public final void assertNotSuspendingTransaction() {
        if (!getOpenHelper().d0().R()) {
            if (this.suspendingTransaction.get() != null) {
                throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
            }
        }
    }


    /**
     * Checks run in this order: the query is non-null, the call is not on the main thread, and
     * there is no suspending-transaction context. Then T(query) returns the cursor.
     */
    public final Cursor query(e_2 query) {
        KotlinIntrinsics.checkNotNullParameter(query, "query");
        assertNotMainThread();
        assertNotSuspendingTransaction();
        u1.a_2 database = getOpenHelper().d0();
        return database.T(query);
    }

    public final void setTransactionSuccessful() {
        u1.a_2 database = getOpenHelper().d0();
        database.W();
    }

    public AppDatabase() {
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        KotlinIntrinsics.checkNotNullExpressionValue(map, "synchronizedMap(mutableMapOf())");
        this.autoMigrationSpecMap = new LinkedHashMap();
    }

    // Walks through wrapping open helpers until one of the requested type is found.
    public static Object unwrapTo(Class klass, u1.c_2 openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        } else if (openHelper instanceof q1.c_2) {
            return unwrapTo(klass, ((q_2) (q1.c_2) openHelper).b);
        } else {
            // A helper that is neither of klass nor a q1.c_2 ends the walk, so the caller gets
            // null.
            return null;
        }
    }
}
