/*
 * Click handler that closes the given ScanActivity by calling finish on it, whatever view was
 * clicked.
 */
package com.mz.ssreader.ui.curve;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {

   public final ScanActivity activity;

   public FinishOnClickListener(ScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      activity.finish();
   }

}
