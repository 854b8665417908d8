package com.google.android.material.datepicker;

import android.view.View;

import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.setting.OperatorActivity;

import app.base.BaseActivity;

/**
 * Click listeners merged by the shrinker; kind picks the target: 1 adds the typed operator, 2
 * closes the device scan screen, 6 is the toolbar back arrow of every screen.
 */
public final class m_2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((OperatorActivity) target).addOperator();
                return;
            case 2:
                // No result is set, so the caller sees RESULT_CANCELED.
                ((ScanDeviceActivity) target).finish();
                return;
            default:
                ((BaseActivity) target).onBackPressed();
        }
    }
}
