/*
 * Follows one stored record from the records list to its detail screen. It checks the header
 * fields, the per-item rows with their numbered and result icons, the photo hand-off and the ZIP
 * that sharing builds. Two records are stored so the tapped row must be the one the intent
 * identifies, not merely the only one. The text and icon helpers read, from a row, a TextView's
 * text and the resource id an ImageView's drawable was created from.
 */
package com.mz.ssreader.ui.records;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.records.Records.at;
import static com.mz.ssreader.ui.records.Records.item;
import static com.mz.ssreader.ui.records.Records.record;
import static com.mz.ssreader.ui.records.Records.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.PhotoActivity;

import app.binding.TestDetailBindingBase;
import app.db.entity.CheckRecord;
import app.export.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
    }

    /**
     * Assumes the view with this id is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares drawables by the resource id they were created from, since drawable objects cannot
     * be compared directly.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapOnARecordShowsItsHeaderItemsAndPhotoAndSharesIt() throws Exception {
        // Stored one second later than the shown record, so it is listed first and the shown
        // record is child 1.
        store(record("Zearalenone", "ZE02", "B-9", "Ann", at(0, 2)), item("T1", "S9", 2, 3f));
        CheckRecord shown = record("Aflatoxin", "AF01", "B-7", "Tom", at(0, 1));
        shown.remark = "retest";
        shown.imagePath = ExportTest.photo("IMG_2.jpg");
        shown.result = 1;
        store(shown, item("T1", "S1", 0, 12f), item("T2", "S2", 2, 3f));
        RecordsActivity records = Records.open().get();
        Records.waitForRows(records, "Zearalenone", "Aflatoxin");

        ((ViewGroup) records.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), intent.getComponent().getClassName());
        TestDetailActivity detail = Robolectric.buildActivity(TestDetailActivity.class, intent).setup().get();
        // The binding is cast to read the views this test checks.
        TestDetailBindingBase views = (TestDetailBindingBase) detail.binding;
        // Items are added to the container asynchronously, so the test waits until both rows
        // exist.
        AppProcess.await(() -> views.itemContainer.getChildCount() == 2);

        assertEquals("Aflatoxin", views.summaryValue.getText().toString());
        assertEquals("AF01", views.productCodeValue.getText().toString());
        assertEquals("B-7", views.batchNoValue.getText().toString());
        assertEquals(shown.getTestTime(), views.timeValue.getText().toString());
        // The view named statusValue shows the operator, and resultValue shows the mark number
        // ("M-" plus the code).
        assertEquals("Tom", views.statusValue.getText().toString());
        assertEquals("M-AF01", views.resultValue.getText().toString());
        assertEquals("retest", views.remarkValue.getText().toString());
        assertEquals(R.drawable.img_negative, shadowOf(views.productImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, views.scrollView.getVisibility());
        View first = views.itemContainer.getChildAt(0);
        View second = views.itemContainer.getChildAt(1);
        // Item icons are numbered by position: ic_no_1 for the first item and ic_no_2 for the
        // second.
        assertEquals(R.drawable.ic_no_1, icon(first, R.id.iv_item));
        assertEquals("T1 S1 Negative", text(first, R.id.tv_item) + " " + text(first, R.id.tv_sample) + " " + text(first, R.id.tv_result));
        assertEquals(R.drawable.ic_negative, icon(first, R.id.iv_result));
        assertEquals(R.drawable.ic_no_2, icon(second, R.id.iv_item));
        assertEquals("T2 S2 Positive", text(second, R.id.tv_item) + " " + text(second, R.id.tv_sample) + " " + text(second, R.id.tv_result));
        assertEquals(R.drawable.ic_positive, icon(second, R.id.iv_result));

        // the photo shows and opens full screen
        assertEquals(View.VISIBLE, views.ivPhoto.getVisibility());
        views.ivPhoto.performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The photo screen gets a file URI built from the record's imagePath.
        assertEquals(Uri.fromFile(new File(shown.imagePath)), photo.getData());

        // share: this test only, as a ZIP through the FileProvider
        ((Toolbar) detail.findViewById(R.id.topbar)).getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Sharing starts its activity from the application, so the test waits on the application's
        // started activities, not the screen's.
        AppProcess.await(() -> shadowOf(AppUtils.getApplication()).peekNextStartedActivity() != null);
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(AppUtils.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mz.ssr990.fileProvider", uri.getAuthority());
        // The ZIP is read through the content resolver via the FileProvider URI, just as a
        // receiving app would read it.
        try (ZipInputStream zip = new ZipInputStream(detail.getContentResolver().openInputStream(uri))) {
            assertEquals("data.csv", zip.getNextEntry().getName());
            // The CSV text is decoded as UTF-16LE, and splitting on newlines gives three pieces.
            String csv = new String(zip.readAllBytes(), StandardCharsets.UTF_16LE);
            assertEquals(3, csv.split("\n").length);
            // Sixteen characters cover "1", a tab, "Aflatoxin" (9), a tab and "AF01" (4): 1 + 1 +
            // 9 + 1 + 4 = 16.
            assertEquals("1\tAflatoxin\tAF01", csv.split("\n")[1].substring(0, 16));
            // The photo follows the CSV in the archive, with "1_" put before its file name.
            assertEquals("1_IMG_2.jpg", zip.getNextEntry().getName());
        }
    }
}
