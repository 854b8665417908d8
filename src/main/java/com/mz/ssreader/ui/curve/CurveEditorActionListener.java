/*
 * Handles a text field's keyboard action. Kinds 0 and 1 clear focus, hide the keyboard and return
 * true to consume the action, while any other kind only hides the keyboard and returns false,
 * leaving the TextView's default handling to run.
 */
package com.mz.ssreader.ui.curve;

import android.view.KeyEvent;
import android.widget.TextView;

import app.export.AppUtils;

public final class CurveEditorActionListener implements TextView.OnEditorActionListener {//输入框的确认动作监听器
    public final int kind;

    public CurveEditorActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        switch (kind) {
            case 0: {
                v.clearFocus();
                AppUtils.hideKeyboard(v);
                return true;
            }
            case 1: {
                v.clearFocus();
                AppUtils.hideKeyboard(v);
                return true;
            }
            default: {
                AppUtils.hideKeyboard(v);
                return false;
            }
        }
    }
}
