package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.binding.BaseSelfCheckResultBinding;
import app.config.DebugConfig;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.mz.ssreader.base.BaseViewModel;

/**
 * Settings menu. Each label opens its target through a SettingsNavigator index.
 */
public class SettingsActivity extends BaseActivity {
    
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Indexes don't follow label order: eighthLabel gets 0 and firstLabel gets 9. Change a
        // label and its index together.
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).eighthLabel, new SettingsNavigator(this, 0));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).thirdLabel, new SettingsNavigator(this, 1));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).fourthLabel, new SettingsNavigator(this, 2));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).ninthLabel, new SettingsNavigator(this, 3));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).secondLabel, new SettingsNavigator(this, 4));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).tenthLabel, new SettingsNavigator(this, 5));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).seventhLabel, new SettingsNavigator(this, 6));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).fifthLabel, new SettingsNavigator(this, 7));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).sixthLabel, new SettingsNavigator(this, 8));
        AppUtils.setThrottledClick(((BaseSelfCheckResultBinding) this.binding).firstLabel, new SettingsNavigator(this, 9));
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
        // Visibility is recomputed on every resume, so a debug toggle made on another screen
        // applies on return.
        super.onResume();
        // The fourth, ninth and tenth labels and their dividers show only in debug mode. The
        // seventh label also shows once AppApplication.flag is set.
        boolean isDebugVisible = DebugConfig.functionOpen;

        // 仅调试模式下显示的设置项
        ((BaseSelfCheckResultBinding) this.binding).fourthLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((BaseSelfCheckResultBinding) this.binding).dividerTop.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        ((BaseSelfCheckResultBinding) this.binding).ninthLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((BaseSelfCheckResultBinding) this.binding).dividerLower.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        ((BaseSelfCheckResultBinding) this.binding).tenthLabel.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);
        ((BaseSelfCheckResultBinding) this.binding).dividerBottom.setVisibility(isDebugVisible ? View.VISIBLE : View.GONE);

        // 调试模式或应用已初始化时显示
        boolean isOperatorVisible = isDebugVisible || AppApplication.flag;

        ((BaseSelfCheckResultBinding) this.binding).seventhLabel.setVisibility(isOperatorVisible ? View.VISIBLE : View.GONE);
        ((BaseSelfCheckResultBinding) this.binding).dividerUpper.setVisibility(isOperatorVisible ? View.VISIBLE : View.GONE);
    }

}
