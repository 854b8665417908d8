/*
 * Checks that quick taps on the About icon set the static AppApplication.flag, which shows the
 * model settings row in the settings menu. Two taps followed by a closed tap window are not enough
 * and show no toast; three more set the flag and show the debug toast. lock() clears the flag
 * after each test so it does not carry over.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUnlockTest {

    @After
    public void lock() {
        AppApplication.flag = false;
    }

    @Test
    public void quickTapsOnTheAboutIconUnlockModelSettings() throws InterruptedException {
        ActivityController<SettingsActivity> settings = Screens.settings();
        AboutActivity about = Screens.open(settings.get(), R.id.tv_about, AboutActivity.class);
        View icon = about.findViewById(R.id.iv_about);

        // two taps, then a pause longer than the tap window: not enough
        icon.performClick();
        icon.performClick();
        // Only 20 polls here, since the flag is expected to stay false and a long wait would prove
        // nothing more.
        waitForTapWindow(20);
        assertFalse(AppApplication.flag);
        assertEquals(0, ShadowToast.shownToastCount());

        icon.performClick();
        icon.performClick();
        icon.performClick();
        // Up to 400 polls of 25 ms give the background counting about ten seconds to post its
        // result.
        waitForTapWindow(400);
        assertTrue(AppApplication.flag);
        assertEquals(about.getString(R.string.show_debug), ShadowToast.getTextOfLatestToast());

        about.finish();
        // Pausing and resuming makes the settings screen show its rows again according to the
        // flag.
        settings.pause().resume();
        SettingsActivityTest.assertShown(settings.get(), true, R.id.tv_model);
        SettingsActivityTest.assertShown(settings.get(), false, R.id.tv_rlu);
    }

    /** The tap window closes on the looper clock; the taps are then counted on the computation threads and the result posted back. */
    private static void waitForTapWindow(int polls) throws InterruptedException {
        // 600 ms of looper time closes the tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Each round sleeps in real time for the background threads, then drains the main looper
        // so a posted result runs; the loop stops early once the flag is set.
        for (int i = 0; i < polls && !AppApplication.flag; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
