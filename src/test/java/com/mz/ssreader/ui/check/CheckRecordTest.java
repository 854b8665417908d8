/*
 * Exercises a check record that has already been saved, covering sharing it as a file through a
 * chooser and attaching a strip photo that passes through the camera, the crop screen, the
 * full-screen viewer and removal. Before each test, setUp resets the app and stores one curve for
 * product Aflatoxin. It also sets up a reader with a single strength of 0.3, opens the check
 * screen, picks the product and runs one measurement. As a result, exactly one result row exists
 * in the database file before either test starts, and the photo test reads that row's image column
 * back.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.PhotoActivity;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import reader.Reader;

/** What happens to a saved check record: sharing it, and the strip photo. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {
    /**
     * Handed to AppProcess.phoneWithReader only after stripType and strengths are set; its name is
     * what measure looks for in the device popup.
     */
    private final Reader reader = new Reader();
    private CheckActivity check;

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        // Written before openCheck runs; openCheck copes with the first card press going to either
        // the settings screen or the check screen.
        MMKV.i().k(1, "check_ever");
        // One product, pid 1, type 1, batch B1, with a single item AFB1 and one sample S1/Milk
        // whose low and high values are 0.5 and 0.8. The curve id comes out as 10 (pid*10+0).
        Checks.storeCurve(1, "Aflatoxin", 1, "B1", new String[]{"AFB1"}, new Object[][]{{"S1", "Milk", 0.5f, 0.8f}});
        reader.stripType = 1;
        reader.strengths = new float[]{0.3f};
        AppProcess.phoneWithReader(reader);
        check = Checks.openCheck();
        Checks.pickProduct(check, "Aflatoxin");
        // Passing the reader's name makes measure pick it in the device popup and return only once
        // a new result row exists and the first item is graded.
        Checks.measure(check, reader.name);
    }

    @Test
    public void shareExportsTheRecordToAFileAndOffersItToOtherApps() throws Exception {
        check.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // The chooser is awaited rather than read at once, since it is not recorded synchronously
        // with the menu action.
        AppProcess.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and the shared file's
        // URI sits in that inner intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading at least one byte through the content resolver shows that the URI resolves and
        // the exported file is not empty; 16 is only a buffer size.
        try (InputStream in = check.getContentResolver().openInputStream(stream)) {
            assertTrue("the shared file has content", in.read(new byte[16]) > 0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsTakenCroppedShownOpenedAndRemoved() throws Exception {
        // tap idles 600 ms first, so this press is not dropped as a repeat of the tap that measure
        // made on the check button.
        Checks.tap(check.headerBinding.takePhotoButton);
        // the camera app writes its picture where it was asked to
        Intent camera = shadowOf(check).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = check.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK arrives with a null data intent, so the screen has to rely on the output URI
        // it chose when starting the camera.
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);

        // the crop screen cuts it to 4:1
        Intent crop = shadowOf(check).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(4f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), 0f);
        // The real UCropActivity is built from the crop intent, and its result code and intent are
        // passed back unchanged, so the check screen handles whatever the cropper actually
        // produced.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(check).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // imagePath is empty until the cropped file is saved; that same path must then be a
        // non-empty file, sit under CheckPictures and be stored in the result row.
        AppProcess.await(() -> !check.viewModel.checkInfo.imagePath.isEmpty());
        String path = check.viewModel.checkInfo.imagePath;
        assertTrue(new File(path).length() > 0);
        // setUp's measurement wrote the only result row, so get(0) is this check's record.
        assertEquals(path, Checks.rows("SELECT image FROM result").get(0));
        assertTrue(path.contains("CheckPictures"));
        assertTrue(check.headerBinding.photoView.getDrawable() != null);

        Checks.tap(check.headerBinding.viewPhotoButton);
        PhotoActivity photo = Checks.follow(check, PhotoActivity.class);
        assertEquals(Uri.fromFile(new File(path)), photo.getIntent().getData());
        // An empty errorView means the viewer opened the file without reporting an error.
        assertEquals("", photo.binding.errorView.getText().toString());
        assertTrue("the photo is shown full screen", photo.binding.cropView.getCropImageView().getDrawable() != null);

        Checks.tap(check.headerBinding.removePhotoButton);
        AppProcess.await(() -> check.viewModel.checkInfo.imagePath.isEmpty());
        // rows appends a NULL column as the text "null", so this equality shows the image column
        // now holds an empty string rather than NULL.
        assertEquals("", Checks.rows("SELECT image FROM result").get(0));
        assertEquals(View.VISIBLE, check.headerBinding.photoHint.getVisibility());
    }
}
