// Stand-in for AndroidPicker (gzuliyujiang): dialog.BaseDialog, the base of its picker dialogs.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {
    public BaseDialog(Activity activity) {
        super(activity);
        super.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
