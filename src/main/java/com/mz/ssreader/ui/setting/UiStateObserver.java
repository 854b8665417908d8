/*
 * One androidx Observer serves three screens, and kind fixes both the target activity type and the
 * meaning of the emitted value. On the about screen, a VersionData value is stored on the activity
 * and shown in an UpdateDialog that is created once, with AboutUpdateConsumer's download branch as
 * its action. On the options screen, a list replaces the adapter's data. On the device scan
 * screen, an integer code either returns the scanned device to the caller or shows an error
 * dialog.
 */
package com.mz.ssreader.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mz.ssr990.R;
import com.mz.ssreader.bean.VersionData;
import com.mz.ssreader.ui.check.OptionsActivity;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.common.ScanDeviceViewModel;

import app.base.BaseActivity;
import app.config.DebugConfig;
import com.mz.ssreader.ui.common.DismissListener;

import java.util.List;

// kind 0: about screen, 1: options list, otherwise: device scan result
public final class UiStateObserver implements Observer {
    public final int kind;
    /**
     * target must be the activity type that kind expects; any other type throws ClassCastException
     * on the first change.
     */
    public final BaseActivity target;

    public UiStateObserver(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object message) {
        switch (kind) {
        case 0: {
            AboutActivity aboutActivity = (AboutActivity) target;
            // versionData is stored on the activity first, because AboutUpdateConsumer's download
            // branch later reads it from there.
            aboutActivity.versionData = (VersionData) message;
            // The dialog is created only once; later values reuse it and only refresh its text and
            // views.
            if (aboutActivity.versionDialog == null) {
                aboutActivity.versionDialog = new UpdateDialog(aboutActivity, new AboutUpdateConsumer(aboutActivity, 1));
            }
            UpdateDialog versionDialog = aboutActivity.versionDialog;
            VersionData versionData = aboutActivity.versionData;
            TextView textView = versionDialog.message;
            Context context = versionDialog.context;
            // Date and version are joined with "_" into the update_content text, e.g. "R1" and
            // "2.0" give "R1_2.0", the same pair used in the downloaded apk's file name.
            String releaseDate = versionData.getReleaseDate();
            textView.setText(context.getString(R.string.update_content, releaseDate + "_" +
                    versionData.getVersionName()));
            // Buttons are made visible and progress views hidden each time, so a reused dialog
            // always opens with its buttons and without progress.
            versionDialog.okButton.setVisibility(View.VISIBLE);
            versionDialog.cancelButton.setVisibility(View.VISIBLE);
            versionDialog.progressBar.setVisibility(View.INVISIBLE);
            versionDialog.progressText.setVisibility(View.INVISIBLE);
            versionDialog.dialog.show();
            break;
        }
        case 1: {
            OptionsActivity optionsActivity = (OptionsActivity) target;
            List checkItems = (List) message;
            optionsActivity.listAdapter.data.clear();
            optionsActivity.listAdapter.data.addAll(checkItems);
            // The adapter's data list is cleared and refilled in place before d() is called on the
            // adapter.
            optionsActivity.listAdapter.d();
            break;
        }
        default: {
            ScanDeviceActivity activity = (ScanDeviceActivity) target;
            Integer code = (Integer) message;
            // A null code is ignored.
            if (code == null) {
                return;
            }
            // Code 1 sends the view model's device back under "extra_device" with RESULT_OK and
            // closes the screen.
            if (code == 1) {

                Intent intent = new Intent();
                intent.putExtra("extra_device",
                        ((ScanDeviceViewModel) activity
                                .viewModel).device);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }

            dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(activity);
            alert.DialogParams P = (alert.DialogParams) builder.params;
            // Code 2 selects scan_device_error; every other code except 1 selects
            // looking_for_device_error.
            builder.setTitle(code == 2 ? R.string.scan_device_error
                    : R.string.looking_for_device_error);
            // With cancelable false, the back key and touches outside do not close the dialog;
            // when it is dismissed, DismissListener kind 1 runs.
            P.cancelable = false;
            builder.setPositiveButton(R.string.ok, null);
            P.onDismissListener = new DismissListener(activity, 1);
            // When DebugConfig.functionOpen is set, a custom view also shows scan_content followed
            // by the view model's scannedCode.
            if (DebugConfig.functionOpen) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_content, null);
                TextView textView = view.findViewById(android.R.id.message);
                textView.setText(activity.getString(R.string.scan_content) + ((ScanDeviceViewModel) activity.viewModel).scannedCode);
                P.view = view;
            }
            // The shown dialog is kept on the activity as errorDialog.
            activity.errorDialog = builder.show();
            break;
        }
        }
    }
}
