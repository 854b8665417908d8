/*
 * Walks from About to the update settings screen by a long press on the update entry. Checks that
 * the screen shows the stored URL and account with an empty password field, that save stores
 * trimmed edits in MMKV and finishes the screen, and that reset fills all three fields with
 * DebugConfig's defaults, which a second save then stores.
 */
package com.mz.ssreader.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.setting.AboutActivity;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** About → long press on "check for updates" → update settings. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    /**
     * Reads an EditText's current text as a String, so it can be compared with assertEquals.
     */
    private static String text(UpdateActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void updateSettingsAreShownSavedAndResetToTheDefaults() {
        MMKV kv = MMKV.i();
        // Values are stored before About is built, so the update screen finds them when it opens.
        kv.n(DebugConfig.UPDATE_URL_KEY, "http://127.0.0.1:9/old");
        kv.n(DebugConfig.UPDATE_ACCOUNT_KEY, "old-user");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.tv_update).performLongClick();
        // The long press must start the update screen directly; its intent is reused below for a
        // second instance.
        Intent intent = shadowOf(about).getNextStartedActivity();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:9/old", text(update, R.id.et_url));
        assertEquals("old-user", text(update, R.id.et_account));
        assertEquals("", text(update, R.id.et_password));

        ((EditText) update.findViewById(R.id.et_url)).setText(" http://127.0.0.1:8081/update ");
        ((EditText) update.findViewById(R.id.et_password)).setText("secret ");
        // The URL and the password were typed with surrounding spaces, so the stored values below
        // show that save trims them, while the untouched account keeps its old value.
        update.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save finishes the screen, which is why a new instance is built for the reset case.
        assertTrue(update.isFinishing());
        assertEquals("http://127.0.0.1:8081/update", kv.g(DebugConfig.UPDATE_URL_KEY, null));
        assertEquals("old-user", kv.g(DebugConfig.UPDATE_ACCOUNT_KEY, null));
        assertEquals("secret", kv.g(DebugConfig.UPDATE_PASSWORD_KEY, null));

        // A second instance built from the same intent; it loads the values the first one just
        // saved.
        update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        update.findViewById(R.id.btn_reset).performClick();
        // The clock moves 600 ms instead of only idling, so work that reset posts with a delay of
        // up to that has run before the fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(DebugConfig.DEFAULT_UPDATE_URL, text(update, R.id.et_url));
        assertEquals(DebugConfig.DEFAULT_UPDATE_ACCOUNT, text(update, R.id.et_account));
        assertEquals(DebugConfig.DEFAULT_UPDATE_PASSWORD, text(update, R.id.et_password));
        update.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After reset and save, the stored URL and password equal the defaults, not the values
        // saved earlier.
        assertEquals(DebugConfig.DEFAULT_UPDATE_URL, kv.g(DebugConfig.UPDATE_URL_KEY, null));
        assertEquals(DebugConfig.DEFAULT_UPDATE_PASSWORD, kv.g(DebugConfig.UPDATE_PASSWORD_KEY, null));
    }
}
