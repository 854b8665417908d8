/*
 * Loads the update URL, account and password from MMKV into three inputs, with DebugConfig
 * defaults as fallbacks, and wires two throttled buttons to ClickListener with indexes 0 and 1.
 */
package com.mz.ssreader.ui.update;

import app.config.DebugConfig;

import android.os.Bundle;

import app.base.BaseActivity;
import app.binding.AbstractFormBinding;
import app.export.AppUtils;
import app.update.ClickListener;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 用途：更新设置
 */
public class UpdateActivity extends BaseActivity<BaseViewModel, AbstractFormBinding> {

    @Override
    public final void onPreCreate() {
        touchEnabled = true;
    }

    /**
     * Fetched when the activity object is built, so it is ready before initData reads from it.
     */
    public final MMKV storage = MMKV.i();

    /**
     * 填充数据
     */
    @Override
    public final void initData(Bundle savedInstanceState) {

        // Field and key order differ: inputThree shows the URL (UPDATE_URL_KEY), inputOne the account
        // (UPDATE_ACCOUNT_KEY), inputTwo the password (UPDATE_PASSWORD_KEY).
        binding.inputThree.setText(storage.g(DebugConfig.UPDATE_URL_KEY, DebugConfig.DEFAULT_UPDATE_URL));
        binding.inputOne.setText(storage.g(DebugConfig.UPDATE_ACCOUNT_KEY, DebugConfig.DEFAULT_UPDATE_ACCOUNT));
        binding.inputTwo.setText(storage.g(DebugConfig.UPDATE_PASSWORD_KEY, DebugConfig.DEFAULT_UPDATE_PASSWORD));

        // Placing each cursor after the last character lets editing continue from the end of the
        // loaded value.
        binding.inputThree.setSelection(binding.inputThree.length());
        binding.inputOne.setSelection(binding.inputOne.length());
        binding.inputTwo.setSelection(binding.inputTwo.length());

        // Turning off horizontal scrolling and lifting the line cap lets a long URL wrap over as
        // many lines as it needs.
        binding.inputThree.setHorizontallyScrolling(false);
        binding.inputThree.setMaxLines(Integer.MAX_VALUE);

        // Both buttons share one listener class, and the second argument is the only thing that
        // tells them apart.
        AppUtils.setThrottledClick(binding.buttonOne, new ClickListener(this, 0));
        AppUtils.setThrottledClick(binding.buttonTwo, new ClickListener(this, 1));
    }

    /**
     * 标题
     */
    @Override
    public final int getTitleResId() {
        return R.string.setting_update;
    }

    /**
     * 布局文件
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
