/*
 * Test helpers that move between screens the way a user does, through real view clicks under
 * Robolectric. settings() builds the home screen, clicks its settings card through click() and
 * starts SettingsActivity with the intent that click produced. open() does the same for any view
 * and target class. click() performs the click, runs the main looper so posted work happens, takes
 * the next started intent from the shadow, asserts its target class and then moves the looper
 * clock forward.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Walks the app as the user does: home card, then the settings entries. */
final class Screens {
    private Screens() {
    }

    /** The settings screen, opened with the intent the home screen's settings card sends. */
    static ActivityController<SettingsActivity> settings() {
        // A fresh home screen on each call; nothing from an earlier test's home activity is
        // reused.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(SettingsActivity.class, click(home, R.id.cv_settings, SettingsActivity.class)).setup();
    }

    /** Clicks a view and returns the intent it started, checking its target screen. */
    static Intent click(Activity from, int viewId, Class<? extends Activity> target) {
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // only the screen its own click started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(target.getName(), started.getComponent().getClassName());
        // the entries are throttled for 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return started;
    }

    /** Clicks a view and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> target) {
        return Robolectric.buildActivity(target, click(from, viewId, target)).setup().get();
    }
}
