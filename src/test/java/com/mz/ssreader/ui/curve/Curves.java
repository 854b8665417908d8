/*
 * Helpers for the curve screens. openList reaches the curve list with the intent the home screen's
 * curve card sends and returns once the first load has a result. store writes one curve group
 * through the app's DAO on a worker thread, and fileRows reads the database file back read-only.
 * texts, row and list turn what is on screen into plain lists that tests compare with
 * assertEquals.
 */
package com.mz.ssreader.ui.curve;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.db.DatabaseHolder;
import app.db.entity.ProductSample;
import app.model.ProductRow;

import com.mz.ssr990.R;
import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The curve screens as the user reaches them, and the database file behind them. */
final class Curves {
    private Curves() {
    }


    /** The curve list, opened with the intent the home screen's curve card sends. */
    static CurveActivity openList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cv_curve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails straight away if the curve card starts some other screen.
        assertEquals(CurveActivity.class.getName(), started.getComponent().getClassName());
        CurveActivity list = Robolectric.buildActivity(CurveActivity.class, started).setup().get();
        AppProcess.await(() -> list.viewModel.resultLiveData.d() != null); // the first load has been shown
        return list;
    }

    /** Stores one curve group (a product row per item, two samples per item, curve ids pid*10+i) through the app's DAO. */
    static void store(int pid, String name, String code, String batch, long time, String... items) throws Exception {
        List<ProductRow> rows = new ArrayList<>();
        List<List<ProductSample>> samples = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            int tid = pid * 10 + i; // curve ids are unique across products (product_sample's key is sid, tid)
            // Product type is always 1 and the item count is items.length, while code, name, batch
            // and time are shared by every row of the group.
            rows.add(new ProductRow(pid, tid, code, name, 1, batch, items.length, 40, 120, items[i], 1, time));
            List<ProductSample> s = new ArrayList<>();
            for (int sid = 1; sid <= 2; sid++) {
                // Each curve gets samples with sid 1 and 2, named S1 and S2, with methods m1 and
                // m2; the fifth argument is 10*sid, so 10 and 20.
                s.add(new ProductSample(sid, pid, tid, "S" + sid, "ug/kg", 10f * sid, 0.5f, "1/2", 1, 1, 3, "m" + sid, time));
            }
            samples.add(s);
        }
        // transactions must not run on the main thread
        Executors.newSingleThreadExecutor().submit((Callable<Void>) () -> {
            // get() below blocks until the save is done, and rethrows a DAO failure wrapped in an
            // ExecutionException.
            app.db.curve.ProductDao.saveCurveData(DatabaseHolder.getInstance().productDao, rows, samples);
            return null;
        }).get();
    }


    /** Rows of a query on the database file ss_reader.db, each as its columns joined by '|'. */
    static List<String> fileRows(String sql) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("ss_reader.db").getPath();
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // Columns are joined in select order, and a NULL column appears as the text
                // "null".
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The texts of every view with this id under root, in screen order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // Only a TextView whose own visibility is VISIBLE counts. Unlike isShown, this still
        // collects a visible view that sits inside a GONE parent.
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, which for a vertical list is top-to-bottom
            // screen order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, out);
        }
    }

    /** The rows of the list (one child view per group). */
    static View row(Activity list, int index) {
        // Children are only the rows the RecyclerView has laid out, so index counts from the first
        // attached row.
        return ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    @SafeVarargs
    static <T> List<T> list(T... values) {
        List<T> out = new ArrayList<>();
        Collections.addAll(out, values);
        return out;
    }
}
