/*
 * Drives the self-check screen end to end under Robolectric against a simulated Reader. Each test
 * shapes the reader, then runCheck opens the screen from settings, picks a product and a level,
 * starts the check, chooses the reader in the popup and waits for the conclusion text. Before each
 * test DebugConfig.functionOpen is switched on and the device table is emptied; after each test
 * the flag is switched off. The assertions cover the verdict text, the one RLU value shown, the
 * channels the reader was asked for in order, and the calibration row left in the database.
 */
package com.mz.ssreader.ui.selfcheck;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.AppProcess.await;
import static com.mz.ssreader.ui.device.Screens.channels;
import static com.mz.ssreader.AppProcess.phoneWithReader;
import static com.mz.ssreader.ui.device.Screens.onIo;
import static com.mz.ssreader.ui.device.Screens.openFromSettings;
import static com.mz.ssreader.ui.device.Screens.pickInPopup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.binding.BaseSelfCheckBinding;
import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.db.curve.DeviceQueryCallable;
import app.entity.CurveData;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import reader.Reader;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckActivityTest {
    /**
     * One reader per test instance; tests change its fields (strengths, minor, stripType) before
     * runCheck hands it to the phone.
     */
    final Reader reader = new Reader();

    @After
    public void leaveDebugMode() {
        DebugConfig.functionOpen = false;
    }

    @Before
    public void setUp() {
        DebugConfig.functionOpen = true;
        // Emptying the device table means no test starts with a stored calibration unless it saves
        // one itself, as the firmware test does.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.deleteAll());
    }

    /** Picks strip with one T line, runs the self check against the reader (a strip inserted) and returns the screen. */
    SelfCheckActivity runCheck() {
        // Set before phoneWithReader so the reader already has this strip type when the phone is
        // paired with it.
        reader.stripType = 1;
        phoneWithReader(reader);
        SelfCheckActivity activity = openFromSettings(R.id.tv_self_check, SelfCheckActivity.class);
        BaseSelfCheckBinding binding = (BaseSelfCheckBinding) activity.binding;
        // Calls the dropdown listeners directly with positions 1 and 0; aHealthyReaderPasses later
        // expects exactly these two values under the product and level keys.
        binding.productTypeView.getOnItemClickListener().onItemClick(null, binding.productTypeView, 1, 0);
        binding.levelView.getOnItemClickListener().onItemClick(null, binding.levelView, 0, 0);
        binding.startButton.performClick();
        // The start button leads to a popup where the reader is chosen; the check needs that
        // choice to go on.
        pickInPopup(reader);
        // The check finishes asynchronously, so the conclusion turning visible is the point at
        // which the result rows can be read.
        await(() -> binding.conclusionText.getVisibility() == View.VISIBLE);
        return activity;
    }

    static double rlu(BaseSelfCheckBinding binding) {
        // Exactly one result row is expected, one for the single T line of this strip; its tv_rlu
        // text is parsed as a double.
        assertEquals(1, binding.resultContainer.getChildCount());
        return Double.parseDouble(((TextView) binding.resultContainer.getChildAt(0).findViewById(R.id.tv_rlu)).getText().toString());
    }

    @Test
    public void aHealthyReaderPasses() {
        SelfCheckActivity activity = runCheck();
        BaseSelfCheckBinding binding = (BaseSelfCheckBinding) activity.binding;
        assertEquals(activity.getString(R.string.self_check_yes), binding.conclusionText.getText().toString());
        // With no strengths set the T line matches its C line, so the RLU is about 1.0, within
        // 0.05.
        assertEquals(1.0, rlu(binding), 0.05);
        assertEquals(List.of(1, 2, 3, 4), channels(reader));
        // the choices are stored for the next visit
        assertEquals(1, MMKV.i().c(-1, DebugConfig.productKey));
        assertEquals(0, MMKV.i().c(-1, DebugConfig.levelKey));
    }

    @Test
    public void aReaderSetOffFails() {
        // optics off: the reference strip's T line reads 60 % of its C line
        reader.strengths = new float[]{0.6f};
        SelfCheckActivity activity = runCheck();
        BaseSelfCheckBinding binding = (BaseSelfCheckBinding) activity.binding;
        assertEquals(activity.getString(R.string.self_check_no), binding.conclusionText.getText().toString());
        // Same 0.05 tolerance as the passing case: a strength of 0.6 shows up as an RLU near 0.6,
        // and the verdict flips to the "no" text.
        assertEquals(0.6, rlu(binding), 0.05);
    }

    @Test
    public void aCalibrationOfOtherFirmwareIsFetchedAgainThenReused() {
        Reader older = new Reader();
        older.minor = 3;
        // The saved row has the current reader's mac and name but the older reader's model JSON,
        // so only the firmware in the calibration differs.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.save(new CurveData(reader.mac, 1L, older.modelJson(), reader.name)));
        SelfCheckActivity activity = runCheck();
        // status, then the calibration again (stored for firmware 1.3, the reader runs 1.4), then the curve
        assertEquals(List.of(1, 2, 3, 4), channels(reader));
        // The calibration fetched again replaced the stored row, so its model code now matches the
        // running firmware.
        assertEquals("1.4", stored().getModel().getCode());

        BaseSelfCheckBinding binding = (BaseSelfCheckBinding) activity.binding;
        // Moves the looper clock on a second before the second tap on start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.startButton.performClick();
        // The second run adds exactly one channel. The fifth entry being channel 4 shows that only
        // the curve was asked for: the now-matching calibration was reused.
        await(() -> channels(reader).size() == 5 && binding.conclusionText.getVisibility() == View.VISIBLE);
        assertEquals(4, (int) channels(reader).get(4));
    }

    static CurveData stored() {
        // A one-element array lets the lambda given to onIo hand its result back to this method.
        CurveData[] row = new CurveData[1];
        // Queries all device rows and casts the callable's result to one CurveData; setUp cleared
        // the table, so this reads what the check saved.
        onIo(() -> row[0] = (CurveData) new DeviceQueryCallable(DatabaseHolder.getInstance().deviceDao,
                q1.v_2.d(0, "SELECT * FROM device"), 2).call());
        return row[0];
    }
}
