/*
 * Sends each settings entry to its screen, with kind picking the target. Kind 0 opens
 * OperatorActivity with extra_type 0. Kinds 1 to 3 open the device, device parameter and Rlu
 * screens, and kind 4 goes through CheckSettingActivity.start with 0. Kinds 5 to 8 open
 * self-check, model, function and language settings, and any other kind opens AboutActivity. Every
 * start uses the stored SettingsActivity as its context.
 */
package com.mz.ssreader.ui.setting;

import android.content.Intent;

import com.mz.ssreader.ui.check.CheckSettingActivity;
import com.mz.ssreader.ui.device.DeviceActivity;
import com.mz.ssreader.ui.device.DeviceParamActivity;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;

import app.export.AppUtils;

public final class SettingsNavigator implements d7.ClickAction {
    /**
     * Each value maps to one fixed screen; values above 8, and negative values, all open
     * AboutActivity.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsNavigator(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
        case 0: {
            SettingsActivity
            activity = this.activity;
            Intent intent = new Intent(activity, OperatorActivity
                    .class);
            // This is the only destination started with an extra; the other screens go through
            // AppUtils.openActivity or a start helper.
            intent.putExtra("extra_type", 0);
            activity.startActivity(intent);
            break;
        }
        case 1: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, DeviceActivity.class);
            break;
        }
        case 2: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, DeviceParamActivity.class);
            break;
        }
        case 3: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, RluActivity.class);
            break;
        }
        case 4: {
            SettingsActivity activity = this.activity;
            // CheckSettingActivity is started through its own static start method with argument 0,
            // not through openActivity.
            CheckSettingActivity.start(activity, 0);
            break;
        }
        case 5: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, SelfCheckActivity.class);
            break;
        }
        case 6: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, ModelSettingsActivity.class);
            break;
        }
        case 7: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, FunctionSettingsActivity.class);
            break;
        }
        case 8: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, LanguageActivity.class);
            break;
        }
        default: {
            SettingsActivity
            activity = this.activity;
            AppUtils.openActivity(activity, AboutActivity.class);
            break;
        }
        }
    }
}
