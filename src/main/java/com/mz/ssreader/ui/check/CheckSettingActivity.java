/*
 * Check settings screen plus a static entry point that decides whether to show it at all. The
 * three product-type switches start from the string `DebugConfig.getProductTypes` returns, and
 * each sends its changes to a `CheckSettingConsumer` with its own index. Four display switches
 * start from MMKV keys. The confirm button says save or next, depending on the type passed in
 * through the intent.
 */
package com.mz.ssreader.ui.check;

import a7.e_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import binding.ActivityCheckSettingsBinding;
import app.check.CheckSettingConsumer;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;

import g7.d_2;

import t5.b_2;

import app.export.AppUtils;

/**
 * 检测设置界面
 */
public class CheckSettingActivity extends BaseActivity<BaseViewModel, ActivityCheckSettingsBinding> {
    public static final int defaultExtraType = 0;
    public int checkType = defaultExtraType;

    public static void start(Context context, int type) {
        // `ever` is captured before the key is written. So the first call, with `ever` 0, always
        // opens this settings screen, even for type 1. Later calls with type 1 find `ever` equal
        // to 1 and go straight to `CheckActivity`, with no extra attached.
        int ever = MMKV.i().c(0, "check_ever");
        if (ever == 0) MMKV.i().k(1, "check_ever");

        Intent intent;
        if (type == 1 && ever == 1) intent = new Intent(context, CheckActivity.class);
        else {
            intent = new Intent(context, CheckSettingActivity.class);
            intent.putExtra("extra_type", type);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onPreCreate() {
        // With no extra, `checkType` falls back to 0, so the confirm button shows save.
        checkType = getIntent().getIntExtra("extra_type", defaultExtraType);
    }

    @Override
    public final int getTitleResId() {
        return R.string.check_settings;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check_settings;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        String checks = DebugConfig.getProductTypes();
        // Each switch is on when its digit appears anywhere in the string. For example, "05" turns
        // on types 0 and 5 and leaves type 1 off.
        binding.typeZeroSwitch.setChecked(checks.contains(String.valueOf(0)));
        binding.typeOneSwitch.setChecked(checks.contains(String.valueOf(1)));
        binding.typeFiveSwitch.setChecked(checks.contains(String.valueOf(5)));

        e_2 typeZeroChanges = new b_2(binding.typeZeroSwitch);
        typeZeroChanges.f(new d_2(new CheckSettingConsumer(this, 0)));
        e_2 typeOneChanges = new b_2(binding.typeOneSwitch);
        typeOneChanges.f(new d_2(new CheckSettingConsumer(this, 1)));
        e_2 typeFiveChanges = new b_2(binding.typeFiveSwitch);
        typeFiveChanges.f(new d_2(new CheckSettingConsumer(this, 2)));

        binding.showCodeSwitch.setChecked(MMKV.i().a("show_code"));
        binding.showOperatorSwitch.setChecked(MMKV.i().a("show_operator"));
        binding.showMarkNoSwitch.setChecked(MMKV.i().a("show_mark_no"));
        binding.showRemarkSwitch.setChecked(MMKV.i().a("show_remark"));
        // Type 0 saves in place; any other type labels the button next.
        binding.confirmButton.setText(checkType == defaultExtraType ? R.string.save : R.string.next);

        AppUtils.setThrottledClick(binding.confirmButton, new CheckSettingConsumer(this, 3));
    }
}
