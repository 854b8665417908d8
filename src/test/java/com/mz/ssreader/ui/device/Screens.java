/*
 * Shared helpers for the device screen tests. openFromSettings opens a screen the way the settings
 * menu does, and channels, alertWith and pickInPopup read what the reader received and what
 * dialogs show. onIo runs database work on a separate thread. Every dialog lookup looks only at
 * Robolectric's latest dialog, so a newer dialog hides older ones.
 */
package com.mz.ssreader.ui.device;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.setting.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import reader.Reader;

import java.util.ArrayList;
import java.util.List;


/** Test support for the settings-menu screens: open one as the menu does, wait for background work. */
public final class Screens {
    private Screens() {
    }

    /** Taps the settings entry and builds the screen from the intent it sends. */
    public static <T extends Activity> T openFromSettings(int entryId, Class<T> screen) {
        // setup() takes the settings screen through create, start and resume, so its entries are
        // laid out and clickable.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View entry = settings.findViewById(entryId);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // Idling runs any click handling posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so a later call in the same test sees the
        // next one.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from that exact intent, so it gets the same extras the settings menu
        // sends.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    /** The channels of the request frames the reader received, in order. */
    public static List<Integer> channels(Reader reader) {
        List<Integer> channels = new ArrayList<>();
        for (byte[] request : reader.requests) {
            // Byte 1 is widened as a signed byte, so values above 127 come out negative. A frame
            // shorter than two bytes throws.
            channels.add((int) request[1]);
        }
        return channels;
    }

    /** The latest showing alert that has a button with this text, or null. */
    public static AlertDialog alertWith(String button) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dismissed or non-alert latest dialog yields null, which lets await keep polling until
        // the alert appears.
        if (!(latest instanceof AlertDialog) || !latest.isShowing()) return null;
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button b = ((AlertDialog) latest).getButton(which);
            if (b != null && button.equals(b.getText().toString())) return (AlertDialog) latest;
        }
        return null;
    }

    /** Waits for the device popup and taps the reader in it. */
    public static void pickInPopup(Reader reader) {
        AppProcess.await(() -> popupRow(reader) != null);
        // The row is looked up again because the view found during await is not kept.
        popupRow(reader).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popupRow(Reader reader) {
        Dialog popup = ShadowDialog.getLatestDialog();
        // Any other dialog, or one without a recycler_view, counts as no popup yet.
        if (popup == null || !popup.isShowing() || popup.findViewById(R.id.recycler_view) == null) return null;
        ViewGroup list = popup.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares the shown CharSequence with the name, whatever its concrete
            // type.
            if (name != null && reader.name.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Runs database work off the main thread, as Room requires, and waits for it. */
    public static void onIo(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            // Waits at most ten seconds. If the work is still running, the method returns anyway,
            // and an exception thrown by the work stays on that thread instead of reaching the
            // caller.
            thread.join(10_000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
