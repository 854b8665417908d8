/*
 * Sends the code-scanning screen's callbacks to its activity and view model. Live camera results
 * and codes decoded from a picked gallery image both go to onCodeScanned. The menu item opens the
 * image picker, and accept either toggles the flashlight (mode 2) or finishes with RESULT_OK.
 */
package com.mz.ssreader.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.mz.ssr990.R;

public final class ScanDeviceListener implements androidx.activity.result.ActivityResultCallback, OnResultCallback, d7.ClickAction, Toolbar.OnMenuItemClickListener {

    /**
     * Used only by accept: 2 toggles the flashlight, and any other value finishes the activity.
     */
    public final int mode;
    public final ScanDeviceActivity activity;

    public ScanDeviceListener(ScanDeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(HmsScan[] hmsScans) {

        // Only the first result is used, and only when its raw value is non-empty; otherwise the
        // live result is dropped without reporting anything.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            activity.viewModel.onCodeScanned(hmsScans[0].getOriginalValue());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Launched with no input; the picked image's Uri comes back through onActivityResult.
        activity.pickImageLauncher.a(null);
        return true;
    }

    @Override
    public void onActivityResult(Object o) {

        Uri uri = (Uri) o;
        // A null Uri returns without a report, unlike a failed decode, which reports an empty
        // string below.
        if (null == uri) {
            return;
        }
        Bitmap scanBitmap = null;
        // Any exception while loading or decoding is swallowed and falls through to the empty
        // report.
        try {
            scanBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(
                    true).create();

            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(activity.getApplicationContext(), scanBitmap,
                    options);
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(
                    hmsScans[0].getOriginalValue())) {
                activity.viewModel.onCodeScanned(hmsScans[0].getOriginalValue());
                return;
            }
        } catch (Exception e) {
        }
        // Reached when decoding throws or yields no usable value, so each non-null picked image
        // ends in exactly one onCodeScanned call.
        activity.viewModel.onCodeScanned("");
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 2:
                RemoteView remoteView = activity.remoteView;
                if (remoteView != null) {
                    // The icon and background follow the state before switchLight toggles it: when
                    // the light is on, the off icon and black background are set.
                    boolean isLightOn = remoteView.getLightStatus();
                    activity.binding.ivFlash.setImageResource(isLightOn ? R.drawable.scankit_flashlight_off : R.drawable.scankit_flashlight_on);
                    activity.binding.ivFlash.setBackgroundResource(isLightOn ? R.drawable.black_bg : R.drawable.white_bg);
                    activity.remoteView.switchLight();
                }
                return;
            // Any mode other than 2, including 0 and 1, ends the screen with an empty result
            // Intent.
            default:
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
        }
    }
}
