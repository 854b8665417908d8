/*
 * Observes LiveData for two screens, chosen by kind. 0 refills the product list of a
 * CurveDetailActivity, and any other value handles a scan result on a ScanActivity. onChanged
 * casts owner, so owner must be the activity type that kind expects.
 */
package com.mz.ssreader.ui.curve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mz.ssr990.R;

import alert.DialogParams;
import app.base.BaseActivity;
import dialog.AlertDialogBuilder;
import app.error.ErrorInfo;

import java.util.List;

public final class CurveObserver implements Observer {
    public final BaseActivity owner;
    public final int kind;


    public CurveObserver(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.owner = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                CurveDetailActivity curveDetailActivity = (CurveDetailActivity) owner;
                List list = (List) obj;

                    // The list is replaced in place, clearing before addAll, so the adapter keeps
                    // the same data object.
                    curveDetailActivity.productAdapter.data.clear();
                    curveDetailActivity.productAdapter.data.addAll(list);
                    curveDetailActivity.productAdapter.d();
                break;
            }
            default: {
                ScanActivity scanActivity = (ScanActivity) owner;
                ErrorInfo scanResult = (ErrorInfo) obj;
                // A null result is ignored.
                if (scanResult != null) {
                    String message = scanResult.message;
                    String code = scanResult.title;
                    // Code "1" means the scan succeeded; anything else is shown in a dialog
                    if (TextUtils.equals(code, "1")) {
                        // -1 is Activity.RESULT_OK; it is returned with an empty Intent and then
                        // the scan screen closes.
                        scanActivity.setResult(-1, new Intent());
                        scanActivity.finish();
                    } else {
                        // The failure dialog takes the code as its title, cannot be cancelled, and
                        // has only an OK button with no click handler.
                        AlertDialogBuilder builder = new AlertDialogBuilder(scanActivity);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = code;
                        params.cancelable = false;
                        builder.setPositiveButton(R.string.ok, null);
                        params.onDismissListener = new ScanDismissListener(scanActivity, 1);
                        // The message body view is added only when there is a message; otherwise
                        // the dialog shows just the title.
                        if (!TextUtils.isEmpty(message)) {
                            View view = LayoutInflater.from(scanActivity).inflate(R.layout.layout_dialog_content, null);
                            ((TextView) view.findViewById(android.R.id.message)).setText(message);
                            params.view = view;
                        }
                        // The shown dialog is kept on the activity.
                        scanActivity.dialog = builder.show();
                    }
                }
                break;
            }
        }
    }
}
