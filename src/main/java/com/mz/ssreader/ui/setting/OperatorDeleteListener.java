/*
 * Confirms deletion of one operator. It removes the entry at the stored position from the
 * activity's list, tells the adapter about the removed index, and passes the remaining list to
 * MMKV as JSON under "check_operators".
 */
package com.mz.ssreader.ui.setting;

import android.content.DialogInterface;

import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;

public final class OperatorDeleteListener implements DialogInterface.OnClickListener {
    public final OperatorActivity activity;
    public final int position;

    public OperatorDeleteListener(OperatorActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OperatorActivity activity = this.activity;
        int index = this.position;
        // position was fixed when the dialog was built, so the list must not have changed between
        // showing the dialog and confirming.
        activity.operators.remove(index);
        activity.operatorAdapter.a.e(index);
        MMKV kv = MMKV.i();
        // The whole remaining list is serialized each time; an empty list becomes "[]".
        String value = new Gson().toJson(activity.operators);
        kv.n(DEBUG_OPERATORS_KEY, value);
    }

    private static final String DEBUG_OPERATORS_KEY = "check_operators";
}
