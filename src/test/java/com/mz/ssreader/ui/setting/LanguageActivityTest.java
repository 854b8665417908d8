/*
 * Covers the language screen. Choosing Chinese and saving stores the choice, starts the splash
 * screen with a cleared task, kills the process and exits, and the next settings screen then takes
 * its text from the Chinese resources. With the follow-system default, the Config qualifiers
 * choose Chinese or English resources. Expected strings come from text(), which resolves a
 * resource for a given locale, so no translation is written into the tests. The default Locale is
 * saved when the test object is made and restored after each test so no locale carries into the
 * next test.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.widget.TextView;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void chosenLanguageIsStoredAndTheRestartedAppShowsIt() {
        LanguageActivity language = Screens.open(Screens.settings().get(), R.id.tv_language_settings, LanguageActivity.class);
        assertTrue("follow system is the default", language.findViewById(R.id.tv_auto).isSelected());
        language.findViewById(R.id.tv_chinese).performClick();
        assertTrue(language.findViewById(R.id.tv_chinese).isSelected());
        assertFalse(language.findViewById(R.id.tv_auto).isSelected());

        saveAndCatchExit(language);
        // The choice is stored under the "language" key.
        assertEquals(1, MMKV.i().c(0, "language"));
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent drops the old back stack, so the splash
        // screen starts a fresh task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the restarted app's screens take their text from res/values-zh
        SettingsActivity settings = Screens.settings().get();
        String chinese = text(app, Locale.CHINA, R.string.operator_settings);
        // Checks the two strings differ, otherwise the next assertion could pass with the English
        // text.
        assertNotEquals(text(app, Locale.ENGLISH, R.string.operator_settings), chinese);
        assertEquals(chinese, ((TextView) settings.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals(text(app, Locale.CHINA, R.string.settings),
                ((android.widget.Toolbar) settings.findViewById(R.id.topbar)).getTitle().toString());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void followSystemPicksChineseForAChineseSystem() {
        SettingsActivity settings = Screens.settings().get();
        assertEquals(text(settings, Locale.CHINA, R.string.language_settings),
                ((TextView) settings.findViewById(R.id.tv_language_settings)).getText().toString());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void followSystemPicksEnglishForOtherSystems() {
        SettingsActivity settings = Screens.settings().get();
        // A French system has no matching text here, so the row must show the English string.
        assertEquals(text(settings, Locale.ENGLISH, R.string.language_settings),
                ((TextView) settings.findViewById(R.id.tv_language_settings)).getText().toString());
    }

    /** Taps save; the app then ends its process with System.exit(0), which is turned into an exception here. */
    private static void saveAndCatchExit(LanguageActivity language) {
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException that the catch below can inspect.
        // The empty checkPermission overrides allow every other action, including putting back the
        // previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            language.findViewById(R.id.action_save).performClick();
            // Reached only if tapping save returned without trying to exit.
            fail("the app did not restart");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back even when the assertion fails, so later tests can
            // exit normally.
            System.setSecurityManager(previous);
        }
    }

    private static String text(Context context, Locale locale, int id) {
        // Copies the current configuration so only the locale differs from what the context
        // already uses.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getString(id);
    }
}
