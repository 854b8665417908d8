/*
 * Tests importing curves from QR codes on the scan screen. Codes are built here as GZIP-compressed
 * JSON arrays whose bytes are carried one per char in ISO-8859-1. They reach the scanner either as
 * a gallery picture, a real QR image drawn from ZXing's matrix and served by the shadow content
 * resolver, or directly through the scanner's result callback. The tests cover a complete import
 * that the curve list then shows, a partial import that keeps scanning until the product's second
 * curve arrives, and rejected codes that raise a dialog while storing nothing. setUp grants the
 * camera permission and feature, and tearDown clears the static debug flag.
 */
package com.mz.ssreader.ui.curve;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.curve.Curves.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import app.config.DebugConfig;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScan;
import com.mz.ssr990.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void tearDown() {
        DebugConfig.functionOpen = false;
    }

    @Test
    @Config(shadows = com.mz.ssreader.PictureStore.class)
    public void importFromAPictureStoresBothCurvesAndListsThem() throws Exception {
        CurveActivity list = openList();
        list.findViewById(R.id.menu_scan_curve).performClick();
        // The scan screen is started for a result, which is handed back to the list at the end of
        // the test.
        ShadowActivity.IntentForResult toScan = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), toScan.intent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, toScan.intent).setup().get();

        scan.findViewById(R.id.menu_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A single code carries both curves of product 21, ids 211 and 212.
        String code = curves(curve(211, "AFB1", "Aflatoxin", "2401"), curve(212, "AFM1", "Aflatoxin", "2401"));
        // The pick result carries the picture's content URI as its data.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(code)));
        AppProcess.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("Inserted 2 of 2 curves", ShadowToast.getTextOfLatestToast());

        AppProcess.await(() -> !list.firstLoad);
        // The list receives the scan screen's own result code and intent only after its first load
        // is over.
        shadowOf(list).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        AppProcess.await(() -> list.adapter.data.size() == 1);
        assertEquals(list("Aflatoxin"), texts(list.binding.mRecyclerView, R.id.tv_product_name));
        assertEquals(list("AFB1", "AFM1"), texts(list.binding.mRecyclerView, R.id.tv_item_name));
        // Comparing with curve(), code 21 becomes pid, name QR-21 the product code, unit the
        // product name, category the batch, curveId the tid and parameters the item name. t_num is
        // 2 on both rows, one for each curve.
        assertEquals(list("21|211|QR-21|Aflatoxin|1|2401|2|AFB1", "21|212|QR-21|Aflatoxin|1|2401|2|AFM1"),
                fileRows("SELECT pid, tid, product_code, product_name, product_type, batch, t_num, item_name FROM product ORDER BY tid"));
        // Each curve's single sample is stored with sid 1, its values "1.2,3.4" appear as
        // sample_name 1.2/3.4, and its reference becomes the unit.
        assertEquals(list("211|1|1.2/3.4|ug/kg", "212|1|1.2/3.4|ug/kg"),
                fileRows("SELECT tid, sid, sample_name, unit FROM product_sample ORDER BY tid"));
    }

    @Test
    public void aCodeWithSomeCurvesKeepsScanningUntilTheProductIsComplete() throws Exception {
        ScanActivity scan = openScanner();
        // Only curve 211 of the product's two.
        scanLive(scan, curves(curve(211, "AFB1", "Aflatoxin", "2401")));
        // The toast counts the 1 curve stored out of the 2 the product needs, and the screen stays
        // open.
        AppProcess.await(() -> "Inserted 1 of 2 curves".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
        AppProcess.await(() -> !scan.viewModel.handled); // scanning resumes 2.5 s after a partial import
        // The second code brings the missing curve 212, after which the screen finishes.
        scanLive(scan, curves(curve(212, "AFM1", "Aflatoxin", "2401")));
        AppProcess.await(scan::isFinishing);
        // Both curves end up stored even though they arrived in separate codes.
        assertEquals(list("211", "212"), fileRows("SELECT tid FROM product ORDER BY tid"));
    }

    @Test
    public void codesThatCannotBeImportedShowWhyAndStoreNothing() throws Exception {
        // Storing Aflatoxin batch 2401 first is what makes the last code a conflict.
        store(7, "Aflatoxin", "AF-01", "2401", 1_000L, "AFB1");
        DebugConfig.functionOpen = true; // debug mode adds the reason and the content to the dialog
        ScanActivity scan = openScanner();
        // Each case scans a code, checks the dialog and closes it before the next; plain text is
        // not GZIP data at all.
        assertDialog(scan, "plain text", "Curve import failed", "The code could not be decompressed");
        // Valid GZIP whose JSON is a number rather than an array of curves.
        assertDialog(scan, gzip("42"), "Curve import failed", "The curve data could not be parsed");
        // Truncated JSON, so in debug mode the message carries the decompressed text.
        assertDialog(scan, gzip("{\"baseInfo\": ["), "Curve import failed", "Decompressed content: {\"baseInfo\": [");
        // Curve type 0 in tCurves is refused.
        assertDialog(scan, curves(curve(211, "AFB1", "Zearalenone", "2401").replace("\"type\":\"1\"", "\"type\":\"0\"")),
                "This curve type is not supported", "");
        // productType 2 is refused with the same title.
        assertDialog(scan, curves(curve(211, "AFB1", "Zearalenone", "2401").replace("\"productType\":1", "\"productType\":2")),
                "This curve type is not supported", "");
        // Aflatoxin batch 2401 is already stored, so the title comes from error_curve_conflict.
        assertDialog(scan, curves(curve(211, "AFB1", "Aflatoxin", "2401")), getString(R.string.error_curve_conflict), "");
        // None of the six codes added a product, so only pid 7 remains.
        assertEquals(list("7"), fileRows("SELECT DISTINCT pid FROM product"));
        assertFalse(scan.isFinishing());
    }

    /** Scans the code; the dialog shows the title and (in debug mode) a message holding the text; closing it scans on. */
    private static void assertDialog(ScanActivity scan, String code, String title, String message) {
        scanLive(scan, code);
        // The dialog is awaited because it may appear only after onResult returns.
        AppProcess.await(() -> scan.dialog != null && scan.dialog.isShowing());
        AlertDialog dialog = scan.dialog;
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        String shown = ((TextView) shadowOf(dialog).getView().findViewById(android.R.id.message)).getText().toString();
        // An empty expected message always passes contains, so those cases check the title alone.
        assertTrue(shown, shown.contains(message));
        dialog.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clearing the field means the next call's wait can only be satisfied by a newly shown
        // dialog.
        scan.dialog = null;
    }

    private static ScanActivity openScanner() {
        CurveActivity list = openList();
        list.findViewById(R.id.menu_scan_curve).performClick();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // Returns once the screen has created remoteView.
        AppProcess.await(() -> scan.remoteView != null);
        return scan;
    }

    /** A code as the camera view reports it to the callback the scanner registered. */
    private static void scanLive(ScanActivity scan, String code) {
        // Calls onResult on a ScanActivityListener made for this screen, with a single HmsScan
        // holding the text.
        new ScanActivityListener(scan).onResult(new HmsScan[]{new HmsScan(code)});
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** One curve of product 21 (two curves in all), with one sample; keys as the curve beans name their fields. */
    private static String curve(int curveId, String item, String name, String batch) {
        // Numbers are written unquoted and everything else as strings; only the curve id, item,
        // name and batch vary between calls.
        return "{\"baseInfo\":{\"code\":21,\"name\":\"QR-21\",\"unit\":\"" + name + "\",\"category\":\"" + batch
                + "\",\"version\":2,\"remark\":40,\"productType\":1},"
                + "\"tCurves\":{\"type\":\"1\",\"curveId\":" + curveId + ",\"formula\":120,\"parameters\":\"" + item + "\"},"
                + "\"samples\":[{\"sampleNo\":1,\"values\":\"1.2,3.4\",\"reference\":\"ug/kg\",\"name\":10,\"unit\":0.5,"
                + "\"concentration\":\"1/2\",\"replicateCount\":1,\"cutoff\":3,\"range\":\"m1\"}]}";
    }

    /** The content of a curve code: the GZIP'd JSON array, one char per byte. */
    private static String curves(String... curves) throws Exception {
        // The curves are joined into one JSON array before compression.
        return gzip("[" + String.join(",", curves) + "]");
    }

    private static String gzip(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // ISO-8859-1 maps each byte 0-255 to the char with the same value, so the compressed bytes
        // survive in a String and can be turned back into the exact same bytes.
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** A gallery picture holding the code as a QR code (ZXing's QRCodeWriter, bytes in ISO-8859-1). */
    private static Uri qrPicture(String content) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The QR is encoded with the same charset, so each char becomes one byte again inside the
        // code.
        hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
        // Width and height 0 let the matrix take ZXing's natural size, one cell per module plus
        // its quiet zone.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        // Each cell becomes a 4x4 block of pixels, so a matrix 29 cells wide gives a picture 116
        // pixels wide.
        int scale = 4, w = matrix.getWidth() * scale, h = matrix.getHeight() * scale;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // x/scale and y/scale map each pixel back to its cell; set cells are opaque black and
            // the rest opaque white.
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x / scale, y / scale) ? 0xFF000000 : 0xFFFFFFFF;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A fixed content URI served by the shadow resolver, where each open gets a fresh stream
        // over the same PNG bytes.
        Uri uri = Uri.parse("content://gallery.test/pictures/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }
}
