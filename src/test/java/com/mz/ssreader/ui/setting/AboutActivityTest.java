/*
 * Exercises the About screen reached from the settings menu: the app and firmware version rows,
 * the update check against a local UpdateServer, and the download and install of the offered
 * package. The server is started before each test and stopped after. openAbout writes its URL and
 * the given credentials into MMKV, then opens About through the settings screen's own intent.
 * checkUpdate taps the update row and waits for either the version dialog or a toast, and each
 * test reads its outcome from one of those.
 */
package com.mz.ssreader.ui.setting;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import app.alert.AppAlertDialog;
import app.ble.callback.BleConnectionManager;
import app.config.DebugConfig;
import app.export.ExportUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import bluetooth.BluetoothAdapterHolder;
import reader.Reader;
import updateserver.UpdateServer;

/** Settings menu → About: versions, update check and download against the stand-in update server. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final UpdateServer server = new UpdateServer();

    @Before
    public void startServer() throws Exception {
        server.start(0);
        // Clearing these shared singletons keeps a reader connected in one test from showing the
        // firmware row in the next.
        BleConnectionManager.instance = null;
        BluetoothAdapterHolder.instance.context = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens About the way the settings menu does; the update settings point at the server. */
    private AboutActivity openAbout(String account, String password) {
        MMKV kv = MMKV.i();
        // These keys are read when a check runs, not only when the screen opens; otherRefusals
        // changes the account between checks and gets a different answer.
        kv.n(DebugConfig.UPDATE_URL_KEY, server.checkUrl());
        kv.n(DebugConfig.UPDATE_ACCOUNT_KEY, account);
        kv.n(DebugConfig.UPDATE_PASSWORD_KEY, password);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_about).performClick();
        // Runs the click's posted work so the settings screen has recorded the About intent before
        // it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Building About from the exact intent the settings screen started carries over any extras
        // it adds.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    /** Taps "check for updates" and waits for the answer: a dialog or a toast. */
    private static void checkUpdate(AboutActivity about) throws InterruptedException {
        // Clearing old toasts first keeps a toast from an earlier check from ending the wait at
        // once.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the 500 ms click throttle
        about.findViewById(R.id.tv_update).performClick();
        // The answer arrives from a background request, so this polls until the dialog field is
        // set or a toast appears.
        AppProcess.await(() -> about.versionDialog != null || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aboutShowsTheAppVersionAndNoFirmwareRowWithoutReader() {
        AboutActivity about = openAbout("", "");
        assertEquals("Version: 1.0.0", text(about, R.id.tv_version_name));
        assertEquals("Version code: 1", text(about, R.id.tv_version_code));
        // With no reader connected the firmware row is GONE, not just empty.
        assertEquals(View.GONE, about.findViewById(R.id.tv_flash_room_version).getVisibility());
    }

    @Test
    public void firmwareRowShowsTheVersionOfTheConnectedReader() throws Exception {
        Reader reader = new Reader();
        AppProcess.phoneWithReader(reader);
        BleConnectionManager manager = BleConnectionManager.getInstance();
        manager.connect(reader.mac);
        // Waits for the connection to finish before setting the version, so About finds both a
        // device and a version when it opens.
        AppProcess.await(() -> manager.connectedDevice != null);
        manager.firmwareVersion = "1.4"; // the firmware version the reader screens read over channel 1
        AboutActivity about = openAbout("", "");
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_flash_room_version).getVisibility());
        assertEquals("Firmware version: 1.4", text(about, R.id.tv_flash_room_version));
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        AboutActivity about = openAbout(server.account, server.password);
        checkUpdate(about);
        assertTrue(((AppAlertDialog) about.versionDialog.dialog).isShowing());
        assertEquals("A new version is available: 20240601_1.0.1", ((TextView) about.versionDialog.message).getText().toString());
        assertEquals(View.VISIBLE, ((View) about.versionDialog.okButton).getVisibility());
        // The progress bar stays INVISIBLE, still taking its space, until OK starts the download.
        assertEquals(View.INVISIBLE, ((View) about.versionDialog.progressBar).getVisibility());
    }

    @Test
    public void sameVersionOnTheServerShowsNoUpdate() throws Exception {
        // A server version code of 1 equals the app's version code shown on screen, so the server
        // reports nothing newer and no dialog is made.
        server.latestVersionCode = 1L;
        AboutActivity about = openAbout(server.account, server.password);
        checkUpdate(about);
        assertEquals("Already the newest version", ShadowToast.getTextOfLatestToast());
        assertNull(about.versionDialog);
    }

    @Test
    public void wrongPasswordShowsThePasswordMessage() throws Exception {
        AboutActivity about = openAbout(server.account, "guess");
        checkUpdate(about);
        assertEquals("Wrong update password", ShadowToast.getTextOfLatestToast());
        assertNull(about.versionDialog);
    }

    @Test
    public void updateButtonDownloadsTheServedFileAndOpensTheInstaller() throws Exception {
        AboutActivity about = openAbout(server.account, server.password);
        checkUpdate(about);
        ((View) about.versionDialog.okButton).performClick();
        // The download runs in the background; the installer intent being recorded is the sign
        // that it finished.
        AppProcess.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file name is the product prefix and the served version, and the installer
        // points at that same file.
        assertEquals("SSR990_20240601_1.0.1.apk", install.getData().getLastPathSegment());
        File saved = new File(ExportUtils.getExportCacheDir(), "SSR990_20240601_1.0.1.apk");
        // A byte-for-byte comparison with the served file proves the whole body reached the export
        // cache directory.
        assertArrayEquals(server.file, Files.readAllBytes(saved.toPath()));
        assertEquals("100%", ((TextView) about.versionDialog.progressText).getText().toString());
        // After the installer starts, the dialog is closed but its progress text still reads 100%.
        assertFalse(((AppAlertDialog) about.versionDialog.dialog).isShowing());
    }

    @Test
    public void otherRefusalsOfTheServerAndNetworkErrorsAreShown() throws Exception {
        // Three refusals are checked on one screen; each checkUpdate clears toasts, so each
        // assertion sees only its own answer.
        AboutActivity about = openAbout("someone", server.password);
        checkUpdate(about);
        assertEquals("Wrong update account", ShadowToast.getTextOfLatestToast());

        MMKV.i().n(DebugConfig.UPDATE_ACCOUNT_KEY, server.account);
        // The account is fixed first, so the only remaining mismatch is the model the server
        // reports.
        server.model = "SSR960";
        checkUpdate(about);
        assertEquals("The update does not fit this device", ShadowToast.getTextOfLatestToast());

        server.stop();
        checkUpdate(about);
        // With the server stopped, the network error message names the loopback address; the
        // assertion message prints the actual toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertNull(about.versionDialog);
    }

    @Test
    public void failedDownloadClosesTheDialogAndShowsItsMessage() throws Exception {
        AboutActivity about = openAbout(server.account, server.password);
        checkUpdate(about);
        // Stopping the server only after the dialog is shown makes the check succeed and the
        // download fail.
        server.stop();
        ShadowToast.reset();
        ((View) about.versionDialog.okButton).performClick();
        AppProcess.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(((AppAlertDialog) about.versionDialog.dialog).isShowing());
        // No installer intent is started after a failed download.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
