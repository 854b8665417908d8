/*
 * Checks which settings entries SettingsActivity shows under two static switches,
 * AppApplication.flag and DebugConfig.functionOpen, and that every entry's click starts the
 * expected screen. The test does not rebuild the activity between cases; it flips the switches and
 * runs pause then resume, relying on the activity to reapply visibility on resume. Because the
 * switches are statics that outlive a test, the @After method puts both back to false.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.mz.ssreader.ui.check.CheckSettingActivity;
import com.mz.ssreader.ui.device.DeviceActivity;
import com.mz.ssreader.ui.device.DeviceParamActivity;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;

import app.config.DebugConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Entries that appear only when functionOpen is set; flag alone leaves them hidden, as the
     * second block asserts.
     */
    private static final int[] DEBUG_ONLY = {R.id.tv_device_param, R.id.tv_rlu, R.id.tv_self_check};

    /**
     * Runs even when an assertion fails, so a later test never starts with either switch left on.
     */
    @After
    public void checkMode() {
        DebugConfig.functionOpen = false;
        AppApplication.flag = false;
    }

    @Test
    public void entriesShowPerModeAndEachOpensItsScreen() {
        ActivityController<SettingsActivity> controller = Screens.settings();
        SettingsActivity settings = controller.get();
        // With both switches false, every debug entry and the model entry are GONE.
        assertShown(settings, false, DEBUG_ONLY);
        assertShown(settings, false, R.id.tv_model);

        // the About unlock's state: model settings only, shown on return to the menu
        AppApplication.flag = true;
        controller.pause().resume();
        assertShown(settings, false, DEBUG_ONLY);
        assertShown(settings, true, R.id.tv_model);

        // the state a matching model password sets
        AppApplication.flag = false;
        DebugConfig.functionOpen = true;
        controller.pause().resume();
        assertShown(settings, true, DEBUG_ONLY);
        // Each divider follows its entry, so the dividers are checked together with the entries.
        assertShown(settings, true, R.id.tv_model, R.id.divider_device_param, R.id.divider_rlu,
                R.id.divider_self_check, R.id.divider_model);

        // A default of -1 makes a missing extra fail the assertion instead of passing as 0.
        Intent operators = Screens.click(settings, R.id.tv_operator, OperatorActivity.class);
        assertEquals(0, operators.getIntExtra("extra_type", -1));
        // Each click pops its own intent and advances the clock past the throttle, so consecutive
        // clicks on the same screen all start their targets.
        Screens.click(settings, R.id.tv_device, DeviceActivity.class);
        Screens.click(settings, R.id.tv_device_param, DeviceParamActivity.class);
        Screens.click(settings, R.id.tv_rlu, RluActivity.class);
        Intent check = Screens.click(settings, R.id.tv_check, CheckSettingActivity.class);
        assertEquals("check settings open in edit mode", 0, check.getIntExtra("extra_type", -1));
        Screens.click(settings, R.id.tv_self_check, SelfCheckActivity.class);
        Screens.click(settings, R.id.tv_model, ModelSettingsActivity.class);
        Screens.click(settings, R.id.tv_function_settings, FunctionSettingsActivity.class);
        Screens.click(settings, R.id.tv_language_settings, LanguageActivity.class);
        Screens.click(settings, R.id.tv_about, AboutActivity.class);
    }

    /**
     * The resource entry name is the assertion message, so a failure names the view; hidden means
     * GONE, not INVISIBLE.
     */
    static void assertShown(SettingsActivity settings, boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(settings.getResources().getResourceEntryName(id),
                    shown ? View.VISIBLE : View.GONE, settings.findViewById(id).getVisibility());
        }
    }
}
