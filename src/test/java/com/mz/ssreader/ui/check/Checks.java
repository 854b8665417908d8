/*
 * Helpers that drive the check screens the way a user reaches them: from the home screen's check
 * card, through the options list to pick a product, and on to a measurement with the reader picked
 * from the device popup. Every tap is a performClick followed by idling the main looper, so work
 * posted by the click runs before the caller looks at the screen. Curve data is written through
 * the app's DAO on a worker thread. Results are read back by opening the database file read-only,
 * so tests compare against what the app stored rather than against its in-memory state.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.db.DatabaseHolder;
import app.db.entity.ProductSample;
import app.model.ProductRow;

/** The check screens as the user reaches them from the home screen. */
final class Checks {
    private Checks() {
    }


    /** Taps the home screen's check card and returns the intent it sends. */
    static Intent tapCheckCard(MainActivity home) {
        home.findViewById(R.id.cv_check).performClick();
        // Idling once lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Advancing 600 ms afterwards lets a second tapCheckCard on the same home screen get past
        // the app's 500 ms repeat-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return started;
    }

    /** The check screen as the check card opens it after the first use. */
    static CheckActivity openCheck() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = tapCheckCard(home);
        // On first use the card may open the settings screen; a second press on the same home
        // screen must then reach the check screen, which the assertion below enforces.
        if (first.getComponent().getClassName().equals(CheckSettingActivity.class.getName())) {
            first = tapCheckCard(home);
        }
        assertEquals(CheckActivity.class.getName(), first.getComponent().getClassName());
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, first).setup().get();
        // Returns only once connected.d() is Boolean.TRUE, so callers always start with a
        // connected reader.
        AppProcess.await(() -> Boolean.TRUE.equals(check.viewModel.connected.d()));
        return check;
    }

    /** Builds the screen an activity started, from the intent it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the next recorded start, and builds the screen from that exact intent so its
        // extras reach onCreate.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Stores one curve group through the app's DAO: a product row per item, samples per item as {code, name, low, high}. */
    static void storeCurve(int pid, String name, int type, String batch, String[] items, Object[][] samples) throws Exception {
        List<ProductRow> rows = new ArrayList<>();
        List<List<ProductSample>> all = new ArrayList<>();
        // Every product row and sample gets the same fixed time value.
        long time = 1_700_000_000_000L;
        for (int i = 0; i < items.length; i++) {
            // The curve id is pid*10+i, so pid 1's items get 10, 11 and so on. With more than ten
            // items the ids spill into the next product's range; for example, pid 1 item 10 gives
            // 20, the same as pid 2 item 0.
            int tid = pid * 10 + i;
            // Apart from pid, tid, name, type, batch and item, every row carries the same
            // constants, with items.length as its item count.
            rows.add(new ProductRow(pid, tid, "P" + pid, name, type, batch, items.length, 40, 120, items[i], 1, time));
            List<ProductSample> s = new ArrayList<>();
            for (int k = 0; k < samples.length; k++) {
                // Sample ids count from 1 within each curve. The third and fourth entries of each
                // sample must be Float objects (0.5f, not 0.5), or the casts throw
                // ClassCastException.
                s.add(new ProductSample(k + 1, pid, tid, (String) samples[k][0], (String) samples[k][1], (Float) samples[k][2], (Float) samples[k][3],
                        "1/2", 1, 1, 3, "m", time));
            }
            all.add(s);
        }
        // get() blocks until the save on the worker thread is done, and rethrows a DAO failure
        // wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit((Callable<Void>) () -> {
            app.db.curve.ProductDao.saveCurveData(DatabaseHolder.getInstance().productDao, rows, all);
            return null;
        }).get();
    }


    /** The shown view whose text is exactly the given text, or null. */
    static android.widget.TextView findText(android.view.View root, String text) {
        // Only a shown view whose whole text equals the argument matches; isShown also rejects
        // views under a hidden ancestor, and partial text never matches.
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown row or view that carries the text. */
    static void tapText(Activity activity, String text) {
        // Searching from the decor view covers the whole window, including views outside the
        // content layout.
        tapRow(findText(activity.getWindow().getDecorView(), text), text);
    }

    /** Taps the view, or the row around it that handles taps. */
    static void tapRow(android.view.View view, String text) {
        // A null view means findText found nothing, so the assertion fails with the missing text
        // in its message.
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap some time after the last one (the app ignores a second tap within 500 ms). */
    static void tap(android.view.View view) {
        // Advancing the clock 600 ms puts this tap beyond the 500 ms window that starts at the
        // previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows of a query on the app's database file, each as its columns joined by '|'. */
    static List<String> rows(String sql) {
        // Opens a separate read-only connection to ss_reader.db on each call, so the query sees
        // what the app's own connection has written.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("ss_reader.db").getPath();
        List<String> rows = new ArrayList<>();
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(path, null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // getString on a NULL column gives null, which StringBuilder appends as the text
                // "null".
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Picks the product (and its only batch) on the check screen as the user does. */
    static void pickProduct(CheckActivity check, String product) {
        tap(check.headerBinding.productNameRow);
        // The request intent is peeked before follow consumes it, because receiveResult needs that
        // same intent to deliver the options result.
        Intent sent = shadowOf(check).peekNextStartedActivity();
        OptionsActivity options = follow(check, OptionsActivity.class);
        // The options list fills in after the screen is built, so the product's text is awaited
        // before the tap.
        AppProcess.await(() -> findText(options.getWindow().getDecorView(), product) != null);
        tapText(options, product);
        // Hands the options screen's result code and intent back to the check screen, as if the
        // options screen had finished.
        shadowOf(check).receiveResult(sent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        // Done only when the header shows the product name and the view model has loaded its check
        // items.
        AppProcess.await(() -> product.equals(check.headerBinding.nameText.getText().toString()) && !check.viewModel.checkItems.isEmpty());
    }

    /** Taps the reader's row in the device popup once a scan has found it. */
    static void pickReaderInPopup(String name) {
        // Both the dialog and the reader's row appear only after the scan finds the device, so
        // both are awaited before the tap.
        AppProcess.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        tapRow(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), name), name);
    }

    /** Presses the check button, picks the reader in the popup (null: the reader is still connected) and waits for the graded list. */
    static void measure(CheckActivity check, String readerName) {
        // Result rows are counted before the check, so the wait below can tell when a new row
        // arrives.
        int saved = rows("SELECT rid FROM result").size();
        tap(check.findViewById(R.id.btn_check));
        if (readerName != null) pickReaderInPopup(readerName);
        // A new row alone is not enough. The view model must also hold a record id other than -1,
        // have finished loading the curve, and have a result other than -1 on the first item.
        AppProcess.await(() -> rows("SELECT rid FROM result").size() > saved);
        AppProcess.await(() -> check.viewModel.checkInfo.id != -1L && !check.viewModel.loadingCurve
                && check.viewModel.checkItems.get(0).result != -1);
    }
}
