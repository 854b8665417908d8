/*
 * Handles input on the scan screen and sends the first decoded value to ScanViewModel.scanCode. A
 * toolbar menu click opens the image picker, and the picked image is decoded in photo mode. A
 * click action toggles the flashlight, and live camera results arrive through onResult.
 */
package com.mz.ssreader.ui.curve;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import d7.ClickAction;
import app.binding.ScannerBaseBinding;
import kotlin.Unit;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.mz.ssr990.R;

public final class ScanActivityListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback,
      ClickAction, OnResultCallback {

   public final ScanActivity activity;

   public ScanActivityListener(ScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      activity.pickImageLauncher.launch(null);
      // Returning true marks the menu click as handled.
      return true;
   }

   @Override
   public void onActivityResult(Object o) {
      Uri uri = (Uri) o;
      // A null uri ends here without calling scanCode, unlike a failed decode.
      if (uri == null) {
         return;
      }
      try {
         Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
         HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
               .setPhotoMode(true)
               .create();
         HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(activity.getApplicationContext(),
               bitmap, options);
         // Only the first result is used, and only when its value is non-empty.
         if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            ScanViewModel svModel = (ScanViewModel) activity.viewModel;
            svModel.scanCode(hmsScans[0].getOriginalValue());
            return;
         }
      } catch (Exception ignore) {
      }
      // Reached when decoding found nothing or when anything in the try threw, so a non-null uri
      // always ends in scanCode, here with an empty string.
      ScanViewModel svModel = (ScanViewModel) activity.viewModel;
      svModel.scanCode("");
   }

   @Override
   public void accept(Object o) {
      Unit state = (Unit) o;
      //设置手机闪光灯的监听
      if (activity.remoteView != null) {
         // The status is read before switchLight, so the icon and background are chosen from the
         // state before the toggle.
         boolean lightStatus = activity.remoteView.getLightStatus();
         ((ScannerBaseBinding) activity.binding).ivFlash.setImageResource(lightStatus ? R.drawable.scankit_flashlight_off :
               R.drawable.scankit_flashlight_on);
         ((ScannerBaseBinding) activity.binding).ivFlash.setBackgroundResource(lightStatus ? R.drawable.black_bg :
               R.drawable.white_bg);
         activity.remoteView.switchLight();
      }
   }

   @Override
   public void onResult(HmsScan[] hmsScans) {
      // Unlike the picked-image path, an empty or missing camera result is ignored instead of
      // being reported as an empty string.
      if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
         ScanViewModel svModel = (ScanViewModel) activity.viewModel;
         svModel.scanCode(hmsScans[0].getOriginalValue());
      }
   }
}
