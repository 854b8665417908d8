/*
 * Handles taps on the operator list. A long press opens a delete confirmation whose OK button runs
 * OperatorDeleteListener. A plain tap sends the operator back to the caller with RESULT_OK and
 * closes the screen, unless extraType is 0.
 */
package com.mz.ssreader.ui.setting;

import android.app.Activity;
import android.content.Intent;

import com.mz.ssr990.R;

public final class OperatorItemListener implements app.listener.ItemLongClickListener, app.listener.ItemClickListener {
    public final OperatorActivity activity;

    public OperatorItemListener(OperatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(int position) {
        OperatorActivity activity = this.activity;
        String bean = (String) activity.operatorAdapter.getItemOrNull(position);
        // A position without an item opens no dialog, but the long press is still reported as
        // handled.
        if (bean == null) {
            return true;
        }
        dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(activity);
        builder.setTitle(R.string.delete_title);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new OperatorDeleteListener(activity, position));
        builder.show();
        return true;
    }

    @Override
    public void onItemClick(int position) {
        OperatorActivity activity = this.activity;
        // When extraType is 0, taps do nothing; SettingsNavigator opens this screen with
        // extra_type 0.
        if (activity.extraType == 0) {
            return;
        }
        String bean = (String) activity.operatorAdapter.getItemOrNull(position);
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        // The chosen operator string is returned under "extra_operator" before the screen
        // finishes.
        intent.putExtra("extra_operator", bean);
        int resultOk = Activity.RESULT_OK;
        activity.setResult(resultOk, intent);
        activity.finish();
    }
}
