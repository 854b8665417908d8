/*
 * Covers exporting and sharing selected check records from the records screen. Records are stored
 * through the Records helpers, and selectAll puts the list into selection mode and selects
 * everything. export taps the export button and returns the file named in the resulting toast. The
 * first test reads the zip back entry by entry, then shares it through the toolbar. The second
 * walks the refusals: nothing selected, storage removed, and the PDF record limit.
 */
package com.mz.ssreader.ui.records;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.records.Records.at;
import static com.mz.ssreader.ui.records.Records.item;
import static com.mz.ssreader.ui.records.Records.record;
import static com.mz.ssreader.ui.records.Records.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.mz.ssr990.R;

import app.config.DebugConfig;
import app.db.entity.CheckRecord;
import app.export.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pdf.ShadowPdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class ExportTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        Records.sharedStorage();
    }

    /** A photo as the check screen keeps it, in the app's external files. */
    public static String photo(String name) throws Exception {
        // The photo goes under CheckPictures in the app's external files directory. mkdirs is not
        // checked; for an existing directory it returns false and the write still proceeds.
        File dir = new File(AppUtils.getApplication().getExternalFilesDir(null), "CheckPictures");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a real image file, whose
            // length the zip entry is later compared with.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Long press on the first row, select all, then one of the selection buttons or the share item. */
    public static RecordsActivity selectAll() throws Exception {
        RecordsActivity activity = Records.open().get();
        // Waits for exactly two rows with product names bound, so this helper fits only the
        // two-record test. The long press then enters selection mode on row 0, and btn_select
        // selects all.
        AppProcess.await(() -> ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildCount() == 2
                && !Records.column(activity, R.id.tv_product_name).isEmpty());
        ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0).performLongClick();
        activity.findViewById(R.id.btn_select).performClick();
        RecordsActivityTest.idle();
        return activity;
    }

    /** Export, then wait for the toast naming the saved file; returns that file. */
    public static File export(RecordsActivity activity) throws Exception {
        // Clearing toasts first keeps an earlier toast from being taken as this export's result.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_export).performClick();
        AppProcess.await(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text, text.startsWith("Saved to Download/SSR990/"));
        // The file name is the part of the toast after its last '/', resolved under SSR990 in the
        // shared downloads directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "SSR990/" + text.substring(text.lastIndexOf('/') + 1));
        assertEquals(file.getName(), true, file.isFile());
        RecordsActivityTest.idle();
        return file;
    }

    public static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies until end of stream, and the try closes the stream even when the
            // copy throws.
            stream.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void exportWritesZipWithCsvAndPhotosAndShareSendsItThroughTheFileProvider() throws Exception {
        CheckRecord withPhoto = record("Aflatoxin", "AF01", "B-7", "Tom", at(0, 1));
        withPhoto.remark = "retest, diluted";
        withPhoto.imagePath = photo("IMG_1.jpg");
        // The third item argument sets the result: 0 comes out as Negative, 1 as Weak positive and
        // 2 as Positive in the CSV below.
        store(withPhoto, item("T1", "S1", 0, 12f), item("T2", "S2", 2, 3f));
        CheckRecord plain = store(record("Zearalenone", "ZE02", "B-9", "Ann", at(0, 2)), item("T1", "S3", 1, 7f));
        RecordsActivity activity = selectAll();

        File zip = export(activity);
        // Kept so it can be compared with the bytes later read through the shared uri.
        long zipLength = zip.length();
        // 17 is the length of the SSR990_test_data_ prefix.
        assertEquals("SSR990_test_data_", zip.getName().substring(0, 17));
        assertEquals(".zip", zip.getName().substring(zip.getName().length() - 4));
        try (ZipFile archive = new ZipFile(zip)) {
            assertEquals(Arrays.asList("data.csv", "1_IMG_1.jpg"),
                    Collections.list(archive.entries()).stream().map(ZipEntry::getName).collect(java.util.stream.Collectors.toList()));
            // The photo is stored in the zip at its original size, under a 1_ prefix.
            assertEquals(new File(withPhoto.imagePath).length(), archive.getEntry("1_IMG_1.jpg").getSize());
            // default settings: UTF-16LE with its byte order mark, tab separated
            byte[] csv = read(archive.getInputStream(archive.getEntry("data.csv")));
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFE}, Arrays.copyOf(csv, 2));
            List<String> lines = Arrays.asList(new String(csv, 2, csv.length - 2, StandardCharsets.UTF_16LE).split("\n"));
            // There is one line per test item, not per record, so withPhoto fills two lines that
            // repeat its record fields. The remark holds a comma and is quoted even though fields
            // are tab separated, and every line ends with a tab.
            assertEquals(Arrays.asList(
                    "Title\tProduct name\tProduct code\tBatch No.\tTest item\tSample\tResult\tTest time\tMark No.\tOperator\tRemark\tImage No.\t",
                    "1\tZearalenone\tZE02\tB-9\tT1\tS3\tWeak positive\t" + plain.getTestTime() + "\tM-ZE02\tAnn\t\t\t",
                    "2\tAflatoxin\tAF01\tB-7\tT1\tS1\tNegative\t" + withPhoto.getTestTime() + "\tM-AF01\tTom\t\"retest, diluted\"\t1_IMG_1.jpg\t",
                    "3\tAflatoxin\tAF01\tB-7\tT2\tS2\tPositive\t" + withPhoto.getTestTime() + "\tM-AF01\tTom\t\"retest, diluted\"\t1_IMG_1.jpg\t"), lines);
        }

        // with the debug switch on (as the model password sets it) the CSV adds type, range and RLU
        DebugConfig.functionOpen = true;
        try (ZipFile archive = new ZipFile(export(activity))) {
            byte[] csv = read(archive.getInputStream(archive.getEntry("data.csv")));
            String[] lines = new String(csv, 2, csv.length - 2, StandardCharsets.UTF_16LE).split("\n");
            assertTrue(lines[0], lines[0].startsWith("Title\tProduct name\tProduct type\tProduct code\tBatch No.\tTest item\tSample\tDetection range\tRLU value\tResult\t"));
            // In debug mode, the plain record's 7f value is printed with three decimals as 7.000,
            // with range 5.0~10.0 and type Strip.
            assertTrue(lines[1], lines[1].startsWith("1\tZearalenone\tStrip\tZE02\tB-9\tT1\tS3\t5.0~10.0\t7.000\tWeak positive\t"));
        }
        // Set off by hand because the switch is a shared static that other tests expect off.
        DebugConfig.functionOpen = false;

        // share: a chooser around ACTION_SEND with a FileProvider uri of the same archive
        ((Toolbar) activity.findViewById(R.id.topbar)).getMenu().performIdentifierAction(R.id.menu_share, 0);
        // The chooser is started from the application context, so the application's shadow is
        // polled for the intent.
        AppProcess.await(() -> shadowOf(AppUtils.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(AppUtils.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // 69 is the length of the expected prefix, so this compares the authority, the
        // external_cache path and the file name prefix.
        assertEquals("content://com.mz.ssr990.fileProvider/external_cache/SSR990_test_data_", uri.toString().substring(0, 69));
        // The shared uri must yield exactly as many bytes as the exported zip.
        assertEquals(zipLength, read(AppUtils.getApplication().getContentResolver().openInputStream(uri)).length);
    }

    @Test
    public void exportRefusesWithoutSelectionWithoutStorageAndOverOneHundredPdfRecords() throws Exception {
        for (int i = 0; i < 101; i++) {
            // 101 records with one item each, one more than the PDF limit.
            store(record("P" + i, "C" + i, "B", "Tom", at(0, i)), item("T1", "S", 0, 12f));
        }
        RecordsActivity activity = Records.open().get();
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        AppProcess.await(() -> list.getChildCount() == 101);
        list.getChildAt(0).performLongClick();
        // The long press enters selection mode and the tap then toggles row 0, leaving nothing
        // selected.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_export).performClick();
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());
        ((Toolbar) activity.findViewById(R.id.topbar)).getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Share with nothing selected shows the same toast again, making two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_select).performClick();
        RecordsActivityTest.idle();
        // All 101 records stay selected, so only the missing storage can cause this refusal.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity.findViewById(R.id.btn_export).performClick();
        assertEquals("External storage is not available", ShadowToast.getTextOfLatestToast());
        // Makes storage available again for the rest of the test.
        Records.sharedStorage();

        // PDF: 101 records are refused, 100 are written
        MMKV.i().k(1, "export_type");
        RecordsActivityTest.idle();
        // From here the export goes the PDF way, as the limit message and the .pdf name below
        // show.
        activity.findViewById(R.id.btn_export).performClick();
        assertEquals("At most 100 records fit in one PDF", ShadowToast.getTextOfLatestToast());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The refusal comes before anything is written, and no earlier export ran in this test, so
        // the SSR990 folder does not exist yet.
        assertFalse(new File(downloads, "SSR990").exists());
        // Deselecting the last row leaves exactly 100 selected, which the PDF export accepts.
        list.getChildAt(100).performClick();
        RecordsActivityTest.idle();
        assertTrue(export(activity).getName().endsWith(".pdf"));
    }
}
