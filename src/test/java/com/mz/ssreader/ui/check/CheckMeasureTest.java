/*
 * Tests a measurement from the check screen: one saved record with graded items, the next mark
 * number, and the choices restored on the next visit. It also covers a locale with a decimal comma
 * and a retry after the reader stops answering. setUp stores a curve with three items and gives
 * the reader strip strengths of 1.3, 0.1 and 1.3. checkAflatoxin runs a whole check through the
 * popup and is shared by two tests.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import reader.Reader;

@RunWith(RobolectricTestRunner.class)
public class CheckMeasureTest {
    /**
     * Its requests list records every request the app sends, which the tests count.
     */
    private final Reader reader = new Reader();

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        MMKV.i().k(1, "check_ever");
        MMKV.i().p("show_mark_no", true);
        MMKV.i().n("check_mark_no", "A-009");
        // a strip with three T lines: strong (negative), faint (positive), strong (negative)
        Checks.storeCurve(1, "Aflatoxin", 1, "B1", new String[]{"AFB1", "AFG1", "AFM1"},
                new Object[][]{{"S1", "Milk", 0.5f, 0.8f}});
        reader.stripType = 1;
        // With these strengths the stored grades come out 0, 2 and 0 for AFB1, AFG1 and AFM1, as
        // checkAflatoxin asserts.
        reader.strengths = new float[]{1.3f, 0.1f, 1.3f};
        AppProcess.phoneWithReader(reader);
    }

    /** Checks the product on the reader until the list shows the grades, and checks them. */
    CheckActivity checkAflatoxin() {
        CheckActivity check = Checks.openCheck();
        Checks.pickProduct(check, "Aflatoxin");
        Checks.tap(check.findViewById(R.id.btn_check));
        Checks.pickReaderInPopup(reader.name);
        // the list shows the grades once the record is saved
        AppProcess.await(() -> Checks.findText(check.getWindow().getDecorView(), "Negative") != null);
        // Grades are read straight from result_detail, ordered by item name, so the string does
        // not depend on the list's row order.
        assertEquals("[AFB1|0, AFG1|2, AFM1|0]", Checks.rows("SELECT item_name, result FROM result_detail ORDER BY item_name").toString());
        return check;
    }

    @Test
    public void aMeasurementStoresOneRecordWithGradedItems() {
        CheckActivity check = checkAflatoxin();
        assertEquals(1, Checks.rows("SELECT rid FROM result").size());
        // The record keeps the mark number that was shown, A-009, while the field moves on to
        // A-010 for the next check.
        assertEquals("A-009", Checks.rows("SELECT mark_no FROM result").get(0));
        assertEquals("A-010", check.headerBinding.markNoInput.getText().toString());
        assertNotNull(Checks.findText(check.getWindow().getDecorView(), "Positive"));
        // The first check on a fresh connection sends four requests.
        assertEquals("status, model, parameters, curve", 4, reader.requests.size());

        // a second check on the still connected reader uses its stored calibration: only the curve is read
        Checks.measure(check, null);
        assertEquals(5, reader.requests.size());
        // The fifth request carries 4 at index 1, the single curve read this second check adds.
        assertEquals(4, reader.requests.get(4)[1]);
        assertEquals(2, Checks.rows("SELECT rid FROM result").size());

        // the next visit starts from this check's choices
        CheckActivity next = Checks.openCheck();
        // Waiting for the batch first ensures the restored choices have loaded; the mark number
        // has advanced past both records, from A-009 to A-011.
        AppProcess.await(() -> "B1".equals(next.headerBinding.batchNoText.getText().toString()));
        assertEquals("Aflatoxin", next.headerBinding.nameText.getText().toString());
        assertEquals("S1", next.viewModel.checkItems.get(1).sample);
        assertEquals("A-011", next.headerBinding.markNoInput.getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rDE")
    public void aPhoneSetToEnglishGermanyWithItsDecimalCommaStillMeasures() {
        checkAflatoxin();
    }

    @Test
    public void aReaderThatStopsAnsweringGivesTheRetryDialogAndRetrySucceeds() {
        CheckActivity check = Checks.openCheck();
        Checks.pickProduct(check, "Aflatoxin");
        reader.answering = false;
        Checks.tap(check.findViewById(R.id.btn_check));
        Checks.pickReaderInPopup(reader.name);
        AppProcess.await(() -> check.viewModel.resultEvent.d() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The reader did not answer in time", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // the status request was sent three times (two retries) before giving up
        assertEquals(3, reader.requests.size());
        assertEquals(0, Checks.rows("SELECT rid FROM result").size());

        reader.answering = true;
        // With the reader answering again, the negative button retries, and the check completes
        // and saves its one record.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppProcess.await(() -> Checks.findText(check.getWindow().getDecorView(), "Negative") != null);
        assertEquals(1, Checks.rows("SELECT rid FROM result").size());
    }
}
