/*
 * Runs the RLU screen against a simulated Reader. Each test opens the screen from settings with
 * debug functions on, chooses strip mode, enters a test count, starts the run and picks the reader
 * from the device popup. The reader is set to strip type 1 with a single strength of 0.5. setUp
 * clears stored devices and mounts shared storage so the export to Download can be written. The
 * tests cover the exported CSV layout, sharing and the chart, clamping of the test count, the
 * remark filter and how often it warns, and retrying after a silent reader.
 */
package com.mz.ssreader.ui.rlu;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.AppProcess.await;
import static com.mz.ssreader.ui.device.Screens.channels;
import static com.mz.ssreader.AppProcess.phoneWithReader;
import static com.mz.ssreader.ui.device.Screens.onIo;
import static com.mz.ssreader.ui.device.Screens.openFromSettings;
import static com.mz.ssreader.ui.device.Screens.pickInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.RluBindingBase;
import app.config.DebugConfig;
import app.db.DatabaseHolder;

import com.github.mikephil.charting.charts.LineChart;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.device.Screens;
import com.mz.ssreader.ui.records.Records;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import model.MeasureResult;
import reader.Reader;

@RunWith(RobolectricTestRunner.class)
public class RluActivityTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a new Reader and
     * changes to it do not carry over.
     */
    final Reader reader = new Reader();

    @After
    public void leaveDebugMode() {
        // functionOpen is static and outlives the test, so it is turned off again after each one.
        DebugConfig.functionOpen = false;
    }

    @Before
    public void setUp() {
        DebugConfig.functionOpen = true;
        // Clears the device table on the worker thread, so the popup starts from an empty stored
        // device list.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.deleteAll());
        reader.stripType = 1;
        reader.strengths = new float[]{0.5f};
        // The reader's fields are set before it is handed over.
        phoneWithReader(reader);
        Records.sharedStorage();
    }

    /** Opens the RLU screen, asks for two strip tests with one T line and runs them on the reader. */
    RluActivity runTwoTests() {
        // Count "2", sample name "sampleA" and remark "lot7" reappear in the row labels, the CSV
        // columns and the export file name.
        RluActivity activity = openFromSettings(R.id.tv_rlu, RluActivity.class);
        activity.binding2.mModeGroup.findViewById(R.id.rb_strip).performClick();
        activity.binding2.mNameInput.setText("2");
        activity.binding2.mCsvInput.setText("sampleA");
        activity.binding2.mRemarkInput.setText("lot7");
        activity.binding.mLeftButton.performClick();
        pickInPopup(reader);
        // The summary becomes visible once the run has finished, so waiting for it waits for both
        // tests.
        await(() -> activity.summaryView.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void runsTwoTestsAndExportsTheirRows() throws Exception {
        RluActivity activity = runTwoTests();
        assertEquals(List.of(1, 2, 3, 4, 4), channels(reader));
        RluBindingBase binding = activity.binding;
        // header, two result rows, footer
        assertEquals(4, binding.mRecyclerView.getChildCount());
        // Row labels join the four-digit test number and the line number, so test 1 gives
        // "0001_1".
        assertEquals("0001_1", ((TextView) binding.mRecyclerView.getChildAt(1).findViewById(R.id.tv_no)).getText().toString());
        assertEquals("0002_1", ((TextView) binding.mRecyclerView.getChildAt(2).findViewById(R.id.tv_no)).getText().toString());
        assertTrue(activity.summaryView.getText().toString().startsWith(activity.getString(R.string.test_no)));
        assertEquals(View.VISIBLE, binding.mRightButton.getVisibility());
        // the chart is only for the test account
        binding.mRecyclerView.getChildAt(1).performClick();
        // Without the test account, tapping a row starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clears earlier toasts so the wait below sees only the export's toast.
        ShadowToast.reset();
        binding.mRightButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        // The remark "lot7" ends the file name, after a fixed prefix under Download/SSR990.
        assertTrue(toast, toast.startsWith("Saved to Download/SSR990/SSR990_rlu_data_") && toast.endsWith("_lot7.csv"));
        // The file is found again from the last path segment of the toast.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "SSR990/" + toast.substring(toast.lastIndexOf('/') + 1));
        // the default CSV encoding of the function settings: UTF-16LE after its byte order mark
        List<String> lines = List.of(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_16LE).substring(1).split("\r?\n"));
        // header, one row per test and T line, then each test's curve (default separator: tab)
        assertEquals(7, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("No.\tTest\tT position\tC position\t"));
        String[] first = lines.get(1).split("\t");
        String[] second = lines.get(2).split("\t");
        // The third and fourth columns are the T and C positions named in the header, 620 and 470
        // for both tests.
        assertEquals(List.of("1", "0001_1", "620", "470"), List.of(first).subList(0, 4));
        assertEquals(List.of("2", "0002_1", "620", "470"), List.of(second).subList(0, 4));
        // the T line at half the C line's depth: original and regressed RLU
        assertEquals(0.5, Double.parseDouble(first[8]), 0.05);
        assertEquals(0.5, Double.parseDouble(first[10]), 0.05);
        // Columns 13 and 14 hold the sample name and the mode. Column 15 is the same for both
        // tests, and column 16 is the reader's name.
        assertEquals(List.of("sampleA", "Strip"), List.of(second).subList(13, 15));
        assertEquals(first[15], second[15]);
        assertEquals(reader.name, second[16]);
        assertEquals(activity.getString(R.string.rlu_orig_data), lines.get(4).trim());
        // A curve row has a label followed by one value per reader sample.
        assertEquals(1 + reader.sampleCount, lines.get(6).split("\t").length);
        assertTrue(lines.get(6).startsWith("No.0002\t"));
    }

    @Test
    public void shareSendsTheCsvAndAResultRowOpensItsChart() throws Exception {
        // The account value is stored before the screen opens, so the row tap below starts the
        // chart screen.
        MMKV.i().n(DebugConfig.UPDATE_ACCOUNT_KEY, "test@vendor.example");
        RluActivity activity = runTwoTests();
        // Child 2 is the second result row, after the header. Its chart intent is taken now,
        // before sharing.
        activity.binding.mRecyclerView.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // adapter.data has no header, so index 1 is the second test, the same row that was tapped.
        MeasureResult second = (MeasureResult) activity.adapter.data.get(1);

        activity.binding.mToolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        byte[] sent;
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            sent = in.readAllBytes();
        }
        // The shared file holds the second test's row with its T and C positions.
        assertTrue(new String(sent, StandardCharsets.UTF_16LE).contains("0002_1\t620\t470\t"));

        RluChartActivity chart = Robolectric.buildActivity(RluChartActivity.class, intent).setup().get();
        // Runs queued main-thread work so the chart has its data before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        LineChart lineChart = chart.binding.chart;
        // the curve, and its C and T points sorted by position
        List<c3.i_2> sets = lineChart.getData().i;
        assertEquals(List.of("Orig", "C/T"), List.of(sets.get(0).label, sets.get(1).label));
        assertEquals(reader.sampleCount, sets.get(0).o.size());
        assertEquals(second.rawData.get(777), sets.get(0).o.get(777).b, 0f);
        assertEquals(List.of(470f, 620f), List.of(sets.get(1).o.get(0).d, sets.get(1).o.get(1).d));
        assertEquals(second.rawData.get(620), sets.get(1).o.get(1).b, 0f);
        assertEquals(2, lineChart.z.length);
    }

    @Test
    public void aCountBeyondTheIntRangeRunsOneTest() {
        RluActivity activity = openFromSettings(R.id.tv_rlu, RluActivity.class);
        activity.binding2.mModeGroup.findViewById(R.id.rb_strip).performClick();
        // 99999999999 is more than the int maximum of 2147483647.
        activity.binding2.mNameInput.setText("99999999999");
        activity.binding.mLeftButton.performClick();
        pickInPopup(reader);
        await(() -> activity.summaryView.getVisibility() == View.VISIBLE);
        // The screen puts "1" back into the field, and the list holds a header, one result row and
        // a footer: three children.
        assertEquals("1", activity.binding2.mNameInput.getText().toString());
        assertEquals(3, activity.binding.mRecyclerView.getChildCount());
    }

    @Test
    public void theRemarkTakesLettersDigitsAndCjkOnlyAndSaysSoAtMostEvery3500ms() {
        RluActivity activity = openFromSettings(R.id.tv_rlu, RluActivity.class);
        EditText remark = activity.binding2.mRemarkInput;
        String refused = activity.getString(R.string.filename_error);
        // The hyphen is refused, and the whole text is cleared, not just the bad character.
        remark.setText("lot-7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", remark.getText().toString());
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // Five hundred milliseconds after the first warning is inside the 3500 ms window, so this
        // refusal shows no toast.
        remark.setText("a b");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The extra 3500 ms takes the time since the first warning past the window, so the next
        // refusal warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        remark.setText("x/y");
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        // Letters, digits and CJK characters together are accepted unchanged.
        remark.setText("批次7b");
        assertEquals("批次7b", remark.getText().toString());
        assertEquals("批次7b", activity.viewModel.statusLiveData.d());
    }

    @Test
    public void aSilentReaderShowsRetryAndRetryingRunsAtLeastOneTest() {
        // A reader that does not answer makes the run end with the error dialog below.
        reader.answering = false;
        RluActivity activity = openFromSettings(R.id.tv_rlu, RluActivity.class);
        activity.binding2.mModeGroup.findViewById(R.id.rb_strip).performClick();
        // A count of zero is entered so the retry can show that it is raised to one.
        activity.binding2.mNameInput.setText("0");
        activity.binding.mLeftButton.performClick();
        pickInPopup(reader);
        String retry = activity.getString(R.string.retry);
        await(() -> Screens.alertWith(retry) != null);
        AlertDialog error = Screens.alertWith(retry);
        // debug mode adds the cause on the next line
        assertTrue(shadowOf(error).getMessage().toString().startsWith(activity.getString(R.string.ble_cmd_timeout) + "\n"));
        // The positive button offers another device, and the negative button is the retry used
        // below.
        assertEquals(activity.getString(R.string.pick_another_device), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The reader answers again before the retry click, so the repeated run can finish.
        reader.answering = true;
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> activity.summaryView.getVisibility() == View.VISIBLE);
        // no number of tests below one
        assertEquals("1", activity.binding2.mNameInput.getText().toString());
        // One test gives three children: header, one result row and footer.
        assertEquals(3, activity.binding.mRecyclerView.getChildCount());
    }
}
