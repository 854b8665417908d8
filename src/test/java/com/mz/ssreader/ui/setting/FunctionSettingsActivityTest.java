/*
 * Checks that the export format, text encoding and separator saved on the function settings screen
 * are kept and used by the records export. Two records are stored. PDF, UTF-8 and semicolon are
 * saved, the export is parsed through its cross-reference table and its one page image is
 * inspected; then CSV is saved again and the CSV inside the exported ZIP is read. Native graphics
 * and ShadowPdfDocument are configured for the PDF export, and setUp resets the app process and
 * records storage before each test.
 */
package com.mz.ssreader.ui.setting;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.records.Records.at;
import static com.mz.ssreader.ui.records.Records.item;
import static com.mz.ssreader.ui.records.Records.record;
import static com.mz.ssreader.ui.records.Records.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;
import com.mz.ssreader.ui.records.ExportTest;
import com.mz.ssreader.ui.records.Records;
import com.mz.ssreader.ui.records.RecordsActivity;

import app.db.entity.CheckRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pdf.ShadowPdfDocument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class FunctionSettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        Records.sharedStorage();
    }

    /** Home card, settings menu, function settings. */
    private static FunctionSettingsActivity open() {
        // Opens the screen through the home card and the settings menu, as a user would, instead
        // of launching it directly.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = Screens.open(home, R.id.cv_settings, SettingsActivity.class);
        return Screens.open(settings, R.id.tv_function_settings, FunctionSettingsActivity.class);
    }

    private static void assertChecked(FunctionSettingsActivity screen, int... ids) {
        for (int id : ids) {
            // The failure message names the radio button by its resource entry, so a failure shows
            // which choice was not checked.
            assertTrue(screen.getResources().getResourceEntryName(id), ((RadioButton) screen.findViewById(id)).isChecked());
        }
    }

    private static void save(int... choices) {
        FunctionSettingsActivity screen = open();
        for (int id : choices) {
            ((RadioButton) screen.findViewById(id)).setChecked(true);
        }
        screen.findViewById(R.id.btn_save).performClick();
        // Saving finishes the screen, so every later open() builds a new activity that must read
        // the stored choices.
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the PDF through its cross-reference table (every entry must point at its object) and
     * returns the inflated RGB image of each page, checking the page size.
     */
    private static List<byte[]> pageImages(File file, int width, int height) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // ISO-8859-1 maps each byte to one char, so offsets in this string are byte offsets in the
        // file.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1."));
        Matcher start = Pattern.compile("startxref\\s+(\\d+)\\s+%%EOF\\s*$").matcher(text);
        assertTrue(start.find());
        Matcher xref = Pattern.compile("xref\\s+0 (\\d+)\\s+").matcher(text);
        // The xref table must begin exactly at the offset given after startxref, not just
        // somewhere after it.
        assertTrue(xref.find(Integer.parseInt(start.group(1))) && xref.start() == Integer.parseInt(start.group(1)));
        int count = Integer.parseInt(xref.group(1));
        // Entry 0 is the free-list head, so checks start at 1. Each PDF xref entry is 20 bytes
        // with a 10-digit offset first; for example, object 3's offset is the 10 chars starting 60
        // after the header.
        for (int n = 1; n < count; n++) {
            int offset = Integer.parseInt(text.substring(xref.end() + 20 * n, xref.end() + 20 * n + 10));
            assertTrue("object " + n, text.startsWith(n + " 0 obj", offset));
        }
        List<byte[]> images = new ArrayList<>();
        Matcher page = Pattern.compile("/Type /Page /Parent \\d+ 0 R /MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(text);
        // The lazy .*? keeps a match inside one image dictionary, and the stream data begins right
        // after "stream\n".
        Matcher image = Pattern.compile("/Subtype /Image /Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >>\nstream\n").matcher(text);
        while (page.find()) {
            assertEquals(width + " " + height, page.group(1) + " " + page.group(2));
            // Searching from the page's end pairs each page with the image that follows it.
            assertTrue(image.find(page.end()));
            int length = Integer.parseInt(image.group(3));
            // Reads exactly /Length bytes of the deflate-compressed stream, starting where its
            // data begins.
            try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes, image.end(), length))) {
                byte[] rgb = in.readAllBytes();
                // Three bytes per pixel at page size; for 1191 × 1684 that is 3 × 2,005,644 =
                // 6,016,932 bytes.
                assertEquals(3 * width * height, rgb.length);
                images.add(rgb);
            }
        }
        return images;
    }

    @Test
    public void settingsShowTheStoredChoicesAndTheNextExportUsesThem() throws Exception {
        CheckRecord first = store(record("Aflatoxin", "AF01", "B-7", "Tom", at(0, 1)), item("T1", "S1", 0, 12f));
        store(record("Zearalenone", "ZE02", "B-9", "Ann", at(0, 2)), item("T1", "S3", 2, 7f));
        // Before anything is saved the screen shows CSV, UTF-16 and tab as the defaults.
        assertChecked(open(), R.id.rb_csv, R.id.rb_utf16, R.id.rb_tab);

        save(R.id.rb_pdf, R.id.rb_utf8, R.id.rb_semicolon);
        assertChecked(open(), R.id.rb_pdf, R.id.rb_utf8, R.id.rb_semicolon);
        RecordsActivity records = ExportTest.selectAll();
        File pdf = ExportTest.export(records);
        assertTrue(pdf.getName(), pdf.getName().endsWith(".pdf"));
        // one A4-sized page (both records fit on it) with the table drawn
        List<byte[]> pages = pageImages(pdf, 1191, 1684);
        assertEquals(1, pages.size());
        int dark = 0;
        // Counts channel bytes below 128 as dark; more than 1000 of them shows the table was drawn
        // on the page.
        for (int i = 0; i < pages.get(0).length; i++) {
            dark += (pages.get(0)[i] & 0xFF) < 128 ? 1 : 0;
        }
        assertTrue("drawn samples " + dark, dark > 1000);

        // back to ZIP: the CSV keeps UTF-8 (with its byte order mark) and semicolons
        save(R.id.rb_csv);
        File zip = ExportTest.export(records);
        try (ZipFile archive = new ZipFile(zip)) {
            byte[] csv = ExportTest.read(archive.getInputStream(archive.getEntry("data.csv")));
            assertArrayEquals(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Arrays.copyOf(csv, 3));
            // The three byte-order-mark bytes are skipped before decoding, and rows are split on
            // "\n".
            String[] lines = new String(csv, 3, csv.length - 3, StandardCharsets.UTF_8).split("\n");
            assertEquals("Title;Product name;Product code;Batch No.;Test item;Sample;Result;Test time;Mark No.;Operator;Remark;Image No.;", lines[0]);
            // The expected test time comes from the stored record, so this row does not depend on
            // how the time is formatted.
            assertEquals("2;Aflatoxin;AF01;B-7;T1;S1;Negative;" + first.getTestTime() + ";M-AF01;Tom;;;", lines[2]);
        }
    }
}
