package com.mz.ssreader.ui.setting;

import android.app.Activity;
import android.content.Intent;

import com.mz.ssr990.R;

public final class OperatorItemListener implements h2.b_2, h2.c_2 {
    public final OperatorActivity activity;

    public OperatorItemListener(OperatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean b(int position) {
        OperatorActivity activity = this.activity;
        String bean = (String) activity.operatorAdapter.q(position);
        if (bean == null) {
            return true;
        }
        y3.b_2 builder = new y3.b_2(activity);
        builder.m(R.string.delete_title);
        builder.k(R.string.cancel, null);
        builder.l(R.string.ok, new OperatorDeleteListener(activity, position));
        builder.f();
        return true;
    }

    @Override
    public void e(int position) {
        OperatorActivity activity = this.activity;
        if (activity.extraType == 0) {
            return;
        }
        String bean = (String) activity.operatorAdapter.q(position);
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_operator", bean);
        int resultOk = Activity.RESULT_OK;
        activity.setResult(resultOk, intent);
        activity.finish();
    }
}
