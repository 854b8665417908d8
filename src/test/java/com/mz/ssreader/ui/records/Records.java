/*
 * Test helpers for the records screens and the RLU export tests. They build check records and test
 * items at fixed local times and write them to the app database on a worker thread. Raw SQL counts
 * let a test check what is left in the database after it acts. Navigation starts the home screen,
 * clicks its records card and builds the records screen from the intent that click fires, so every
 * test goes through the real hand-off. The list helpers read one text view per visible row and
 * wait through AppProcess.await until the product names match, because the screen fills its list
 * asynchronously.
 */
package com.mz.ssreader.ui.records;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mz.ssr990.R;
import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.main.MainActivity;

import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.db.curve.ResultDao;
import app.db.entity.CheckRecord;
import app.db.entity.TestItem;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/** Stores records as the check screen does and walks to the records screen from the home card. */
public final class Records {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Records() {
    }

    /** A test time: the given second of the local day dayOffset days from today. */
    public static long at(int dayOffset, int second) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, second);
        day.set(Calendar.MILLISECOND, 0);
        // The day is shifted only after the time of day is cleared, and Calendar carries the
        // change into month and year. So at(-5, 1) is 00:00:01 local time five days back, even
        // across a month start, and at(0, 2) is always one second after at(0, 1).
        day.add(Calendar.DATE, dayOffset);
        return day.getTimeInMillis();
    }

    /** The phone's shared storage: mounted, with the system media provider that files Downloads. */
    public static void sharedStorage() {
        // Export code that writes to Download checks the mounted state, and the provider is
        // registered under MediaStore.AUTHORITY so content resolver calls on MediaStore URIs reach
        // it during the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Fixes productType at 1 and an empty remark, and derives markNo from the code, so code "AF01"
     * gives mark "M-AF01", which the detail test expects. Returns a new, unsaved record.
     */
    public static CheckRecord record(String name, String code, String batch, String operator, long createTime) {
        CheckRecord record = new CheckRecord();
        record.productType = 1;
        record.productName = name;
        record.productCode = code;
        record.batchNo = batch;
        record.operator = operator;
        record.markNo = "M-" + code;
        record.remark = "";
        record.createTime = createTime;
        return record;
    }

    /**
     * The unit and the two bounds are the same for every item. As the tests' assertions show,
     * result 0 renders as Negative, 1 as Weak positive and 2 as Positive.
     */
    public static TestItem item(String name, String sample, int result, float value) {
        TestItem item = new TestItem(name, sample, "ug/kg", 5f, 10f);
        item.result = result;
        item.value = value;
        return item;
    }

    /** Saves the record and its items in one transaction off the main thread, as CurveActionListener does. */
    public static CheckRecord store(CheckRecord record, TestItem... items) throws Exception {
        // Each call gets its own single-thread executor, shut down in finally so no worker thread
        // outlives the call. Calling get() blocks until the write is done and rethrows any failure
        // wrapped in an ExecutionException.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                ResultDao dao = DatabaseHolder.getInstance().resultDao;
                // The transaction is marked successful only after saveCheck returns. If saveCheck
                // throws, endTransaction rolls back, so a record and its items are stored together
                // or not at all.
                dao.database.beginTransaction();
                try {
                    // The varargs are copied into a fresh ArrayList, because Arrays.asList alone
                    // is fixed-size and saveCheck is handed a list it may change.
                    ResultDao.saveCheck(dao, record, new ArrayList<>(Arrays.asList(items)));
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                // Returning null makes the lambda a Callable, which may throw checked exceptions.
                return null;
            }).get();
        } finally {
            io.shutdown();
        }
        // Returns the same object it was given, which the delete test uses afterwards to read each
        // record's id.
        return record;
    }

    /** The number of rows a query finds, read off the main thread. */
    public static int count(String sql, long... args) throws Exception {
        // Runs on its own worker thread like store, and with no args the binding loop does
        // nothing.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> {
                q1.v_2 query = q1.v_2.d(args.length, sql);
                for (int i = 0; i < args.length; i++) {
                    query.i(i + 1, args[i]);
                }
                // try-with-resources closes the cursor even when getCount fails. The result is the
                // number of rows the query matched.
                try (Cursor cursor = DatabaseHolder.getInstance().resultDao.database.query(query)) {
                    return cursor.getCount();
                }
            }).get();
        } finally {
            io.shutdown();
        }
    }

    /** The records screen, started with the intent the home screen's records card sends. */
    public static ActivityController<RecordsActivity> open() {
        // setup() takes the home screen through create, start and resume before the card is
        // clicked.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cv_records).performClick();
        // Running the main looper's queued work first means a click handler that posts its
        // startActivity is seen as well.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails at once if the card started nothing, instead of later with a null intent.
        assertNotNull(intent);
        assertEquals(RecordsActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras the home screen put on it.
        return Robolectric.buildActivity(RecordsActivity.class, intent).setup();
    }

    /** The text of a view with the given id in each row of the list. */
    public static List<String> column(RecordsActivity activity, int id) {
        // Reads only the rows the RecyclerView has laid out as children, not every item in its
        // adapter.
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            // Rows without a view of this id are skipped, so the result can be shorter than the
            // child count. A view that is found is assumed to be a TextView.
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The names must match in both order and count, so calling with no names waits for an empty
     * list.
     */
    public static void waitForRows(RecordsActivity activity, String... names) throws InterruptedException {
        List<String> expected = Arrays.asList(names);
        AppProcess.await(() -> column(activity, R.id.tv_product_name).equals(expected));
    }
}
