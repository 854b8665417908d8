/*
 * Builds the update dialog once from its layout. The constructor inflates the view, keeps
 * references to its text, progress and button views, and wraps them in a dialog that cannot be
 * cancelled. Both button handlers receive this object, so they can read and change the same views
 * after construction.
 */
package com.mz.ssreader.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import alert.DialogParams;
import app.alert.AppAlertDialog;
import app.export.AppUtils;
import app.handler.ResultHandler;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveActionListener;

import dialog.AlertDialogBuilder;

/**
 * The About screen's update dialog: the release text, the download progress bar (0..100) with its
 * percent text, the confirm button (starts the download through the consumer) and the cancel
 * button.
 */
public final class UpdateDialog {
    public final Context context;
    public final AppAlertDialog dialog;
    public final TextView message;
    public final LinearProgressIndicator progressBar;
    public final TextView progressText;
    public final Button okButton;
    public final Button cancelButton;

    public UpdateDialog(Context context, AboutUpdateConsumer consumer) {
        this.context = context;
        // Inflated with a null parent because the dialog, not a view group, will hold the view;
        // layout params from the XML root are therefore not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        message = view.findViewById(R.id.message);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.tv_progress);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        DialogParams params = builder.params;
        params.view = view;
        // Back presses and touches outside the dialog leave it open.
        params.cancelable = false;
        dialog = builder.create();
        // The confirm handler is also given the consumer, while the cancel handler receives only
        // this dialog.
        AppUtils.setThrottledClick(okButton, new CurveActionListener(0, this, consumer));
        AppUtils.setThrottledClick(cancelButton, new ResultHandler(13, this));
    }
}
