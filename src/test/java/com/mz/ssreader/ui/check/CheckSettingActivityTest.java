/*
 * Covers the check settings screen in both of its modes. Reached through the home screen's check
 * card on first use, it shows Next, saves the chosen product types and header switches, finishes,
 * and starts the check screen; after that, the card goes to the check screen directly. Reached
 * from the settings menu, it shows Save and only saves. The product-type switches always keep at
 * least one type switched on.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CompoundButton;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;
import com.mz.ssreader.ui.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.DebugConfig;

@RunWith(RobolectricTestRunner.class)
public class CheckSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
    }

    /**
     * The generic return is cast at each call site, so every id passed here must belong to a
     * CompoundButton or the caller gets a ClassCastException.
     */
    private static CompoundButton sw(CheckSettingActivity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void firstCardPressOpensSettingsWhichAreSavedAndLeadToTheCheck() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = Checks.tapCheckCard(home);
        assertEquals(CheckSettingActivity.class.getName(), first.getComponent().getClassName());
        CheckSettingActivity settings = Robolectric.buildActivity(CheckSettingActivity.class, first).setup().get();
        assertEquals("Next", ((Button) settings.findViewById(R.id.btn_next)).getText().toString());
        // All three product types start switched on.
        assertTrue(sw(settings, R.id.product_card).isChecked() && sw(settings, R.id.product_strip).isChecked()
                && sw(settings, R.id.product_strip_85).isChecked());

        // Turns the card off while strip and strip-85 stay on, and turns on the operator and
        // mark-number header fields; remark is left off.
        sw(settings, R.id.product_card).performClick();
        sw(settings, R.id.operator).performClick();
        sw(settings, R.id.mark_no).performClick();
        settings.findViewById(R.id.btn_next).performClick();

        // Strip and strip-85 remain on and are saved as "1,5,", each type followed by a comma.
        // Because the next test shows strip alone saving as "1,", 5 is strip-85.
        assertEquals("1,5,", DebugConfig.getProductTypes());
        assertTrue(settings.isFinishing());
        CheckActivity check = Checks.follow(settings, CheckActivity.class);
        // connected.d() must equal Boolean.TRUE; comparing against TRUE also treats a null value
        // as not connected yet.
        AppProcess.await(() -> Boolean.TRUE.equals(check.viewModel.connected.d()));
        assertEquals(android.view.View.VISIBLE, check.headerBinding.operatorText.getVisibility());
        assertEquals(android.view.View.VISIBLE, check.headerBinding.markNoInput.getVisibility());
        // remark was never switched, so its input stays GONE.
        assertEquals(android.view.View.GONE, check.headerBinding.remarkInput.getVisibility());

        // from now on the card goes straight to the check screen
        assertEquals(CheckActivity.class.getName(), Checks.tapCheckCard(home).getComponent().getClassName());
    }

    @Test
    public void theLastProductTypeCannotBeSwitchedOff() {
        // The screen is built directly with extra_type 1 instead of being reached through the home
        // screen.
        CheckSettingActivity settings = Robolectric.buildActivity(CheckSettingActivity.class,
                new Intent().putExtra("extra_type", 1)).setup().get();
        sw(settings, R.id.product_card).performClick();
        sw(settings, R.id.product_strip).performClick();
        sw(settings, R.id.product_strip_85).performClick();
        // switching off strip-85 while card and strip are off turns the card back on
        assertTrue(sw(settings, R.id.product_card).isChecked());
        // At this point only the card is on, because switching off the last remaining type turned
        // the card back on.
        assertFalse(sw(settings, R.id.product_strip).isChecked() || sw(settings, R.id.product_strip_85).isChecked());
        sw(settings, R.id.product_card).performClick();
        assertTrue("switching off the card alone turns the strip back on", sw(settings, R.id.product_strip).isChecked());
        settings.findViewById(R.id.btn_next).performClick();
        // Only the strip switch is left on, so a single type followed by its comma is saved.
        assertEquals("1,", DebugConfig.getProductTypes());
    }

    @Test
    public void fromTheSettingsMenuItOpensInEditModeAndOnlySaves() {
        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        menu.findViewById(R.id.tv_check).performClick();
        // The menu item starts the settings screen, which then shows Save instead of Next.
        CheckSettingActivity settings = Checks.follow(menu, CheckSettingActivity.class);
        assertEquals("Save", ((Button) settings.findViewById(R.id.btn_next)).getText().toString());
        sw(settings, R.id.remark).performClick();
        settings.findViewById(R.id.btn_next).performClick();
        assertTrue(settings.isFinishing());
        // In edit mode nothing is started after saving; null means no activity start was recorded.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
        // MMKV.i().a("show_remark") reads back true once the remark switch has been turned on and
        // saved.
        assertTrue(com.tencent.mmkv.MMKV.i().a("show_remark"));
    }
}
