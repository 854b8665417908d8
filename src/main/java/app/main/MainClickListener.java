package app.main;

import app.export.AppUtils;

import com.mz.ssreader.ui.check.CheckSettingActivity;
import com.mz.ssreader.ui.curve.CurveActivity;
import com.mz.ssreader.ui.main.MainActivity;
import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.setting.SettingsActivity;

import d7.ClickAction;

/**
 * Opens the screen of one home card: 0 curves, 1 check (through the check settings on first use),
 * 2 records, any other kind the settings menu.
 */
public final class MainClickListener implements ClickAction {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object signal) {
        switch (kind) {
            case 0:
                AppUtils.openActivity(activity, CurveActivity.class);
                break;
            case 1:
                CheckSettingActivity.start(activity, 1);
                break;
            case 2:
                AppUtils.openActivity(activity, RecordsActivity.class);
                break;
            default:
                AppUtils.openActivity(activity, SettingsActivity.class);
                break;
        }
    }
}
