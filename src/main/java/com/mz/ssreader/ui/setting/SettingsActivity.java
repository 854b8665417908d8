/*
 * Shows the settings menu: each of ten labels is passed to AppUtils.setThrottledClick with a
 * SettingsNavigator, and onResume decides which debug-only rows and the model row are visible.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.binding.ActivitySettingsBinding;
import app.config.DebugConfig;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.mz.ssreader.base.BaseViewModel;

public class SettingsActivity extends BaseActivity {
    
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Indexes follow the labels' order on screen, operatorLabel 0 to aboutLabel 9. Change a
        // label and its index together.
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).operatorLabel, new SettingsNavigator(this, 0));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).deviceLabel, new SettingsNavigator(this, 1));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).deviceParamLabel, new SettingsNavigator(this, 2));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).rluLabel, new SettingsNavigator(this, 3));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).checkLabel, new SettingsNavigator(this, 4));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).selfCheckLabel, new SettingsNavigator(this, 5));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).modelLabel, new SettingsNavigator(this, 6));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).functionSettingsLabel, new SettingsNavigator(this, 7));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).languageSettingsLabel, new SettingsNavigator(this, 8));
        AppUtils.setThrottledClick(((ActivitySettingsBinding) this.binding).aboutLabel, new SettingsNavigator(this, 9));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final int getTitleResId() {
        return R.string.settings;
    }

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public final void onResume() {
        // Visibility is recomputed on every resume, so a change to DebugConfig.functionOpen or
        // AppApplication.flag made on another screen shows up when this one returns. For example,
        // with functionOpen false and flag true the three debug rows are hidden and the model row
        // is shown. Rows set to GONE keep their click handlers from initData but cannot be tapped
        // while hidden; the operator, device, check, function, language and about rows are not
        // touched here and keep their layout visibility.
        super.onResume();
        // The device parameter, RLU and self check labels and their dividers show only in debug
        // mode. The model label also shows once AppApplication.flag is set.
        boolean isDebugVisible = DebugConfig.functionOpen;

        // 仅调试模式下显示的设置项
        ((ActivitySettingsBinding) this.binding).deviceParamLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((ActivitySettingsBinding) this.binding).deviceParamDivider.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        ((ActivitySettingsBinding) this.binding).rluLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((ActivitySettingsBinding) this.binding).rluDivider.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        ((ActivitySettingsBinding) this.binding).selfCheckLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((ActivitySettingsBinding) this.binding).selfCheckDivider.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        // 调试模式或应用已初始化时显示
        boolean isOperatorVisible = isDebugVisible || AppApplication.flag;

        ((ActivitySettingsBinding) this.binding).modelLabel.setVisibility(isOperatorVisible ? View.VISIBLE : View.GONE);
        ((ActivitySettingsBinding) this.binding).modelDivider.setVisibility(isOperatorVisible ? View.VISIBLE : View.GONE);
    }

}
