/*
 * Opens the home screen and taps each card twice in quick succession, checking which screen each
 * card opens and that a double tap starts only one. Between cards, the main looper is advanced 600
 * ms, past the 500 ms window named in the assertion message, so the next card's first tap counts.
 * The check card goes to the check settings screen with extra_type 1 on first use, and to the
 * check screen itself afterwards.
 */
package com.mz.ssreader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckSettingActivity;
import com.mz.ssreader.ui.curve.CurveActivity;
import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachCardOpensItsScreenOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        int[] cards = {R.id.cv_check, R.id.cv_curve, R.id.cv_records, R.id.cv_settings};
        Class<?>[] screens = {CheckSettingActivity.class, CurveActivity.class, RecordsActivity.class, SettingsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            main.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the check card's intent is checked for extra_type; -1 would mean the extra is
            // missing.
            if (i == 0) assertEquals(1, started.getIntExtra("extra_type", -1));
            assertNull("a second tap within 500 ms starts nothing", shadow.getNextStartedActivity());
            // 600 ms clears the 500 ms window, so the next card is not swallowed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // after the first use the check card opens the check screen itself
        main.findViewById(R.id.cv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CheckActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
