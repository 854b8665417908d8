/*
 * When the watched view gains focus, this calls setLoading(false) on the activity's view model,
 * and losing focus does nothing.
 */
package com.mz.ssreader.ui.curve;

import android.view.View;

public final class CurveFocusListener implements View.OnFocusChangeListener  {//焦点变化监听器
    public final CurveActivity activity;

    public CurveFocusListener(CurveActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        CurveActivity a = activity;
        if (hasFocus) {
            a.viewModel.setLoading(false);
        }
    }
}
