/*
 * Drives the records screen end to end: records are written to the database first, the screen is
 * opened through the home card, and the assertions read the rendered rows. One test walks the
 * filters in order: keyword, then start and end date from the wheel picker, then the operator
 * drop-down. Each step waits for the list to settle before the next one. The other test covers
 * selection mode entered by long press, row toggling, select all, the toast on an empty delete and
 * a confirmed delete, then checks with SQL that the chosen records and their items are gone.
 * idle() is called before clicks that follow closely on others.
 */
package com.mz.ssreader.ui.records;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.records.Records.at;
import static com.mz.ssreader.ui.records.Records.column;
import static com.mz.ssreader.ui.records.Records.item;
import static com.mz.ssreader.ui.records.Records.record;
import static com.mz.ssreader.ui.records.Records.store;
import static com.mz.ssreader.ui.records.Records.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toolbar;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;

import app.db.entity.CheckRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts from AppProcess's reset state, so rows stored by an earlier test do not
        // reach this one's list.
        AppProcess.reset();
    }

    @Test
    public void listFiltersByKeywordDatesAndOperator() throws Exception {
        // Zearalenone is stored one second after Aflatoxin, so it comes first in the newest-first
        // list. Ochratoxin, five days back, stays out of the first view, which shows only today's
        // records.
        store(record("Aflatoxin", "AF01", "B-7", "Tom", at(0, 1)), item("T1", "S1", 0, 12f), item("T2", "S2", 2, 3f));
        store(record("Zearalenone", "ZE02", "B-9", "Ann", at(0, 2)), item("T1", "S3", 1, 7f));
        store(record("Ochratoxin", "OT03", "B-7", "Tom", at(-5, 1)), item("T1", "S4", 0, 11f));
        RecordsActivity activity = Records.open().get();

        // today's records, newest first, with samples and results per item
        waitForRows(activity, "Zearalenone", "Aflatoxin");
        assertEquals(Arrays.asList("ZE02", "AF01"), column(activity, R.id.tv_product_code));
        // A record's items are joined with a newline in item order, so two items give "S1\nS2".
        assertEquals(Arrays.asList("S3", "S1\nS2"), column(activity, R.id.tv_samples));
        assertEquals(Arrays.asList("Weak positive", "Negative\nPositive"), column(activity, R.id.tv_results));

        // keyword: name, code or batch
        AppProcess.await(() -> !activity.ignoreTextChange);
        EditText keyword = field(activity, R.id.query);
        // Lower-case "ze02" finds code "ZE02", so the keyword match ignores case.
        keyword.setText("ze02");
        waitForRows(activity, "Zearalenone");
        // Ochratoxin also has batch B-7 but is outside today's date range, so only Aflatoxin
        // shows.
        keyword.setText("B-7");
        waitForRows(activity, "Aflatoxin");
        keyword.setText("");
        waitForRows(activity, "Zearalenone", "Aflatoxin");

        // start date picked in the wheel picker: six days back
        pickDate(activity, R.id.start, -6);
        waitForRows(activity, "Zearalenone", "Aflatoxin", "Ochratoxin");
        // end date four days back leaves the old record only
        pickDate(activity, R.id.end, -4);
        waitForRows(activity, "Ochratoxin");
        pickDate(activity, R.id.end, 0);
        waitForRows(activity, "Zearalenone", "Aflatoxin", "Ochratoxin");

        // operator drop-down: "All" first, then the operators of the records
        AutoCompleteTextView operator = (AutoCompleteTextView) field(activity, R.id.operator);
        // Three entries means "All" plus Tom and Ann. Tom owns two records but is listed once.
        AppProcess.await(() -> operator.getAdapter() != null && operator.getAdapter().getCount() == 3);
        assertEquals("All", operator.getAdapter().getItem(0));
        // The order of Tom and Ann in the adapter is not fixed, so Tom's position is looked up.
        int tom = operator.getAdapter().getItem(1).equals("Tom") ? 1 : 2;
        // a tap on a drop-down row: the text is replaced, then the item click listener runs
        operator.setText((CharSequence) operator.getAdapter().getItem(tom), false);
        // The listener gets a null parent and view, so this step passes only if it works from the
        // position alone.
        operator.getOnItemClickListener().onItemClick(null, null, tom, tom);
        assertEquals("Tom", operator.getText().toString());
        // With the full date range still set, Tom's two records show, newest first.
        waitForRows(activity, "Aflatoxin", "Ochratoxin");
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheSelectedRecordsWithTheirItems() throws Exception {
        // The seconds 1, 2 and 3 make the list order Ochratoxin, Zearalenone, Aflatoxin. Child 0
        // is therefore last and child 2 is first.
        CheckRecord first = store(record("Aflatoxin", "AF01", "B1", "Tom", at(0, 1)), item("T1", "S1", 0, 12f), item("T2", "S2", 2, 3f));
        CheckRecord kept = store(record("Zearalenone", "ZE02", "B2", "Ann", at(0, 2)), item("T1", "S3", 1, 7f));
        CheckRecord last = store(record("Ochratoxin", "OT03", "B3", "Tom", at(0, 3)), item("T1", "S4", 0, 11f));
        RecordsActivity activity = Records.open().get();
        waitForRows(activity, "Ochratoxin", "Zearalenone", "Aflatoxin");
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        View buttons = activity.findViewById(R.id.ll_buttons);
        Button selectAll = activity.findViewById(R.id.btn_select);
        MenuItem share = ((Toolbar) activity.findViewById(R.id.topbar)).getMenu().findItem(R.id.menu_share);
        // Outside selection mode the action buttons are gone and the share item is hidden.
        assertEquals(View.GONE, buttons.getVisibility());
        assertFalse(share.isVisible());

        // long press: selection mode with the pressed row marked
        list.getChildAt(1).performLongClick();
        // The long click is followed by idle() so the taps below are not swallowed by the click
        // throttle.
        idle();
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertTrue(share.isVisible());
        assertEquals(Arrays.asList(false, true, false), marks(list));
        // taps toggle; "select all" marks every row, then unmarks them
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(true, false, false), marks(list));
        selectAll.performClick();
        assertEquals(Arrays.asList(true, true, true), marks(list));
        assertEquals("Unselect all", selectAll.getText().toString());
        // Without this idle the second select-all click would fall inside the throttle window and
        // be dropped.
        idle();
        selectAll.performClick();
        assertEquals(Arrays.asList(false, false, false), marks(list));
        assertEquals("Select all", selectAll.getText().toString());

        // nothing selected: a toast, no dialog
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Marks Ochratoxin (child 0) and Aflatoxin (child 2) and leaves Zearalenone, the record
        // kept.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        idle();
        activity.findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete the selected items?", shadowOf(confirm).getTitle().toString());
        // Confirming starts the delete. The list and the tables are then checked for what remains.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(activity, "Zearalenone");
        assertEquals(1, Records.count("SELECT * FROM result"));
        // The deleted records' items are gone along with the records.
        assertEquals(0, Records.count("SELECT * FROM result_detail WHERE rid IN (?, ?)", first.id, last.id));
        assertEquals(1, Records.count("SELECT * FROM result_detail WHERE rid = ?", kept.id));
    }

    /**
     * Every row's select mark must be visible in selection mode, even when unchecked. A row counts
     * as checked only if its drawable was created from ic_checked.
     */
    private static List<Boolean> marks(ViewGroup list) {
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView mark = list.getChildAt(i).findViewById(R.id.iv_select);
            assertEquals(View.VISIBLE, mark.getVisibility());
            marks.add(shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_checked);
        }
        return marks;
    }

    /** Lets the screen settle past the 500 ms click throttle. */
    public static void idle() {
        // 600 ms is 100 ms more than the 500 ms throttle, enough for a later click to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The text field inside a TextInputLayout of the screen. */
    static EditText field(RecordsActivity activity, int layoutId) {
        // Returns null if the layout holds no EditText.
        return ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
    }

    private static void pickDate(RecordsActivity activity, int field, int days) {
        // Clicks that come soon after another would be throttled, so the screen settles before the
        // field is tapped.
        idle();
        field(activity, field).performClick();
        DatePicker picker = activity.datePicker;
        assertTrue(picker.isShowing());
        // The target day is today shifted by days. Calendar.MONTH counts from zero, so one is
        // added to give months 1 to 12.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        picker.l.setDefaultValue(t2.b_2.a(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE)));
        picker.j.performClick();
    }
}
