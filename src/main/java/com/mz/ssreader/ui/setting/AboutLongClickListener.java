/*
 * Long-pressing the about screen opens UpdateActivity, using the AboutActivity given at
 * construction as the launching context.
 */
package com.mz.ssreader.ui.setting;

import android.view.View;

import com.mz.ssreader.ui.update.UpdateActivity;

import app.export.AppUtils;

public final class AboutLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        AboutActivity activity = this.activity;
        AppUtils.openActivity(activity, UpdateActivity.class);
        // Returning true marks the long press as consumed.
        return true;
    }
}
