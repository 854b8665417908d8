/*
 * Handles the switches on the check settings screen, with kind choosing the role. Kinds 0, 1 and 2
 * take the new checked value of a type switch and, when it is false, turn another type switch back
 * on. Any other kind saves every show option to MMKV and then closes the activity, opening
 * CheckActivity first when checkType is 1.
 */
package app.check;

import app.export.AppUtils;

import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckSettingActivity;
import com.tencent.mmkv.MMKV;

public final class CheckSettingConsumer implements d7.ClickAction {

    public final int kind;
    public final CheckSettingActivity activity;

    public CheckSettingConsumer(CheckSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // showType collects the checked type numbers, each followed by a comma. With
                    // zero and one checked it is "0,1,", and with neither checked it is empty
                    // before the typeFiveSwitch step.
                    String showType;
                    if (activity.binding.typeZeroSwitch.isChecked()) {
                        showType = "0,";
                    } else {
                        showType = "";
                    }
                    if (activity.binding.typeOneSwitch.isChecked()) {
                        showType = showType.concat("1,");
                    }
                    String types = activity.binding.typeFiveSwitch.isChecked()
                            ? androidx.activity.h_2.p(showType, "5,") : showType;
                    // The type list is saved as a string under show_type, and the four boolean
                    // options are saved under their own keys.
                    MMKV.i().n("show_type", types);
                    MMKV.i().p("show_code", activity.binding.showCodeSwitch.isChecked());
                    MMKV.i().p("show_operator", activity.binding.showOperatorSwitch.isChecked());
                    MMKV.i().p("show_mark_no", activity.binding.showMarkNoSwitch.isChecked());
                    MMKV.i().p("show_remark", activity.binding.showRemarkSwitch.isChecked());
                    // When checkType is 1, CheckActivity is opened before finish, so closing the
                    // settings leads on to a check.
                    if (activity.checkType == 1) {
                        AppUtils.openActivity(activity, CheckActivity.class);
                    }
                    activity.finish();
                } else {
                    Boolean checked = (Boolean) o;
                    // Rule for kind 2: if the box was unchecked and neither typeZeroSwitch nor typeOneSwitch is
                    // checked, typeZeroSwitch is checked again.
                    if (!checked && !activity.binding.typeZeroSwitch.isChecked() && !activity.binding.typeOneSwitch.isChecked()) {
                        activity.binding.typeZeroSwitch.setChecked(true);
                    }
                }
            } else {
                // Kind 1: if the reported value is false and both typeZeroSwitch and
                // typeFiveSwitch are off, typeFiveSwitch is turned back on.
                Boolean checked = (Boolean) o;
                if (!checked && !activity.binding.typeZeroSwitch.isChecked() && !activity.binding.typeFiveSwitch.isChecked()) {
                    activity.binding.typeFiveSwitch.setChecked(true);
                }
            }
        } else {
            // Kind 0: if the reported value is false and both typeOneSwitch and typeFiveSwitch are
            // off, typeOneSwitch is checked. Afterwards at least one of those two is on.
            Boolean checked = (Boolean) o;
            if (!checked && !activity.binding.typeOneSwitch.isChecked() && !activity.binding.typeFiveSwitch.isChecked()) {
                activity.binding.typeOneSwitch.setChecked(true);
            }
        }
    }
}
