/*
 * Tests how a check chooses its reader: the device popup that lists registered and nearby readers,
 * choosing by a QR code picture through the scanner screen, and turning Bluetooth on first. setUp
 * stores a curve, hands the first reader to AppProcess.phoneWithReader and installs the second
 * with ReaderLink, then opens the check screen with the product picked. Each test drives the popup
 * or scanner and reads the device and result tables to see which reader was stored and used.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import reader.Reader;

/** Choosing the reader: the device popup and the reader's QR code. */
@RunWith(RobolectricTestRunner.class)
public class CheckDeviceTest {
    /**
     * Only second gets its own name and mac here, which the tests look for in the popup and in the
     * device table.
     */
    private final Reader first = new Reader();
    private final Reader second = new Reader();
    private CheckActivity check;

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        MMKV.i().k(1, "check_ever");
        Checks.storeCurve(1, "Aflatoxin", 1, "B1", new String[]{"AFB1"}, new Object[][]{{"S1", "Milk", 0.5f, 0.8f}});
        first.stripType = second.stripType = 1;
        second.name = "SR960-0002";
        second.mac = "A4:C1:38:99:00:02";
        AppProcess.phoneWithReader(first);
        reader.ReaderLink.install(RuntimeEnvironment.getApplication(), second);
        check = Checks.openCheck();
        Checks.pickProduct(check, "Aflatoxin");
    }

    /**
     * Looks the dialog up on every call, so polls inside await always see the newest dialog.
     */
    private static View popup() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void pickAnotherDeviceListsTheRegisteredReaderFirstWhichCanBeRemoved() {
        // After one measurement through the first reader, the device table holds one row, the
        // registered reader.
        Checks.measure(check, first.name);
        assertEquals(1, Checks.rows("SELECT mac FROM device").size());

        // The first reader stops answering, so the next check fails with a dialog whose positive
        // button starts a new scan; the second reader is out of range for that scan.
        first.answering = false;
        second.inRange = false;
        Checks.tap(check.findViewById(R.id.btn_check));
        AppProcess.await(() -> check.viewModel.resultEvent.d() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the new scan leaves out the reader gone out of range, and lists it again once it is back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppProcess.await(() -> Checks.findText(popup(), first.name) != null);
        assertNull(Checks.findText(popup(), second.name));
        second.inRange = true;
        AppProcess.await(() -> Checks.findText(popup(), first.name) != null && Checks.findText(popup(), second.name) != null);
        // Though it no longer answers, the first reader is still registered, so it sorts to index
        // 0 and is the one entry counted as registered.
        assertEquals("the registered reader comes first", first.mac, ((app.ble.model.BleDevice) check.popup.devices.get(0)).getMac());
        assertEquals(1, check.popup.adapter.registeredCount);

        // its close icon unregisters it; it stays in the list as a reader nearby
        Checks.tap(popup().findViewById(R.id.iv_close));
        // Unregistering deletes the device row, but the reader is still nearby, so the list keeps
        // both entries.
        AppProcess.await(() -> Checks.rows("SELECT mac FROM device").isEmpty() && check.popup.adapter.registeredCount == 0
                && check.popup.devices.size() == 2);

        // Tapping the second reader registers it and runs the check on it, waiting until the first
        // item's result is no longer -1.
        Checks.tapRow(Checks.findText(popup(), second.name), second.name);
        AppProcess.await(() -> Checks.rows("SELECT mac FROM device").size() == 1 && check.viewModel.checkItems.get(0).result != -1);
        assertEquals(second.mac, Checks.rows("SELECT mac FROM device").get(0));
        // Two result rows: the first reader's measurement at the start and this one on the second
        // reader.
        assertEquals(2, Checks.rows("SELECT rid FROM result").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = com.mz.ssreader.PictureStore.class)
    public void theReaderCanBeChosenByThePictureOfItsQrCode() throws Exception {
        Checks.tap(check.findViewById(R.id.btn_check));
        AppProcess.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Checks.tap(popup().findViewById(R.id.btn_select));
        // Peeked, not taken, so Checks.follow can still open the scanner from the queue; the copy
        // is kept to hand the scanner's result back later.
        Intent toScanner = shadowOf(check).peekNextStartedActivity();
        ScanDeviceActivity scanner = Checks.follow(check, ScanDeviceActivity.class);

        // the album menu item asks for a picture; the gallery returns one of the second reader's code
        scanner.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_album, 0);
        Intent gallery = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // The code holds the second reader's name, so a successful scan must select that reader.
        BitMatrix code = new QRCodeWriter().encode(second.name, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Each module of the 240 by 240 matrix becomes one black or white pixel.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick request as a gallery would, with the picture's file Uri; the scanner
        // reads it through MediaStore getBitmap, which the PictureStore shadow serves.
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppProcess.await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result goes back to the check screen as the answer to the intent that
        // started the scanner.
        shadowOf(check).receiveResult(toScanner, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        AppProcess.await(() -> check.viewModel.checkItems.get(0).result != -1);
        assertEquals(second.mac, Checks.rows("SELECT mac FROM device").get(0));
        // The first reader never received a request, so the check ran on the reader taken from the
        // code.
        assertTrue(first.requests.isEmpty());
    }

    @Test
    public void withBluetoothOffTheCheckAsksToTurnItOnThenOffersTheReaders() {
        // With the adapter off, tapping check starts the system request to enable Bluetooth.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Checks.tap(check.findViewById(R.id.btn_check));
        Intent enable = shadowOf(check).getNextStartedActivity();
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // the system dialog turns Bluetooth on
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // RESULT_OK arrives after the adapter is on, and the check goes on to the device popup,
        // which must list the first reader.
        shadowOf(check).receiveResult(enable, Activity.RESULT_OK, null);
        AppProcess.await(() -> ShadowDialog.getLatestDialog() != null && Checks.findText(popup(), first.name) != null);
    }
}
