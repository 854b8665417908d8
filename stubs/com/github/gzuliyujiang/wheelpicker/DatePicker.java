// Stand-in for AndroidPicker (gzuliyujiang): wheelpicker.DatePicker (modal dialog: cancel/title/ok bar over a DateWheelLayout).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.BaseDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * Unlike the library's picker, which inflates a styled, bottom-anchored dialog, this stub builds
 * unstyled views in code and leaves window placement to the Dialog defaults.
 */
public class DatePicker extends BaseDialog {
    /** Cancel button. */
    public final TextView h;
    /** Title. */
    public final TextView i;
    /** OK button. */
    public final TextView j;
    public final DateWheelLayout l;
    public OnDatePickedListener m;
    public final LinearLayout contentView;

    public DatePicker(Activity activity) {
        super(activity);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        h = new TextView(activity);
        h.setText(android.R.string.cancel);
        i = new TextView(activity);
        i.setGravity(Gravity.CENTER);
        j = new TextView(activity);
        j.setText(android.R.string.ok);
        header.addView(h, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(i, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(j, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        l = new DateWheelLayout(activity);
        contentView.addView(l, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        h.setOnClickListener(v -> dismiss());
        j.setOnClickListener(v -> {
            if (m != null) {
                m.onDatePicked(l.getSelectedYear(), l.getSelectedMonth(), l.getSelectedDay());
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void setTitle(int titleId) {
        i.setText(titleId);
    }
}
