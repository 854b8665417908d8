/*
 * Dialog dismiss handler: kind 0 closes the scan screen, and any other kind sets the view model's
 * handled flag back to false.
 */
package com.mz.ssreader.ui.curve;

import android.content.DialogInterface;

public final class ScanDismissListener implements DialogInterface.OnDismissListener {

   public final int kind;
   public final ScanActivity activity;

   public ScanDismissListener(ScanActivity scanActivity, int i) {
      this.activity = scanActivity;
      this.kind = i;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch (kind) {
         case 0:
            activity.finish();
            break;
         // Any kind except 0 lands here, negatives included.
         default:
            ScanViewModel svModel = (ScanViewModel) activity.viewModel;
            svModel.handled = false;
            break;
      }
   }

}
