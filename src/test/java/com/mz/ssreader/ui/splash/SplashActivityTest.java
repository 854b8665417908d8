/*
 * Checks that the launcher intent resolves to SplashActivity, that the splash starts MainActivity
 * after one second and not before, and that the home screen then shows its four cards.
 */
package com.mz.ssreader.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensHomeAfterOneSecond() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the manifest's launcher entry, so this fails if another activity becomes the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // At 900 ms the delay has not run; peek leaves the queue unchanged for the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Another 200 ms brings the clock to 1100 ms, past the one-second delay, so the home
        // intent is now queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each card must exist in the layout and be VISIBLE, not merely present.
        for (int id : new int[]{R.id.cv_check, R.id.cv_curve, R.id.cv_records, R.id.cv_settings}) {
            View card = main.findViewById(id);
            assertNotNull(card);
            assertEquals(View.VISIBLE, card.getVisibility());
        }
    }
}
