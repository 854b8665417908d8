/*
 * Tests the model settings screen, which opens from settings once AppApplication.flag is set.
 * Choosing debug asks for a password and shows OK only while the field has text; a wrong password
 * shows an error toast and changes nothing. Choosing check turns DebugConfig.functionOpen off,
 * stores 0 under "operation_model", finishes the screen and hides the debug rows in the settings
 * menu. Both flags are static, so checkMode clears them after each test.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModelSettingsActivityTest {

    @After
    public void checkMode() {
        DebugConfig.functionOpen = false;
        AppApplication.flag = false;
    }

    @Test
    public void wrongPasswordIsRefusedAndTheModeStays() {
        AppApplication.flag = true; // unlocked on the About screen
        ModelSettingsActivity model = Screens.open(Screens.settings().get(), R.id.tv_model, ModelSettingsActivity.class);
        View passwordRow = model.findViewById(R.id.ll_pwd);
        View ok = model.findViewById(R.id.btn_ok);
        EditText password = model.findViewById(R.id.et_pwd);
        // The password row stays hidden until the debug option is tapped.
        assertEquals(View.GONE, passwordRow.getVisibility());

        model.findViewById(R.id.tv_model_debug).performClick();
        assertEquals(View.VISIBLE, passwordRow.getVisibility());
        assertEquals("no OK without text", View.GONE, ok.getVisibility());
        password.setText("123456");
        assertEquals(View.VISIBLE, ok.getVisibility());
        password.setText("");
        assertEquals(View.GONE, ok.getVisibility());

        password.setText("123456");
        ok.performClick();
        // Runs posted work so the error toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(model.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(DebugConfig.functionOpen);
        // The stored mode is unchanged and the screen stays open after a refused password.
        assertEquals(-1, MMKV.i().c(-1, "operation_model"));
        assertFalse(model.isFinishing());
    }

    @Test
    public void checkModeClearsDebugModeAndTheMenuFollows() {
        // the state a matching password leaves behind
        DebugConfig.functionOpen = true;
        MMKV.i().k(1, "operation_model");
        ActivityController<SettingsActivity> settings = Screens.settings();
        // Makes sure the debug rows are visible first, so the later assertion shows that they were
        // hidden, not that they were never there.
        SettingsActivityTest.assertShown(settings.get(), true, R.id.tv_rlu, R.id.tv_model);
        ModelSettingsActivity model = Screens.open(settings.get(), R.id.tv_model, ModelSettingsActivity.class);

        model.findViewById(R.id.tv_model_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(model.getString(R.string.model_check_set), ShadowToast.getTextOfLatestToast());
        assertTrue(model.isFinishing());
        assertFalse(DebugConfig.functionOpen);
        assertEquals(0, MMKV.i().c(-1, "operation_model"));

        // Pausing and resuming makes the settings screen show its rows again from the cleared
        // mode.
        settings.pause().resume();
        SettingsActivityTest.assertShown(settings.get(), false, R.id.tv_rlu, R.id.tv_self_check, R.id.tv_device_param, R.id.tv_model);
    }
}
