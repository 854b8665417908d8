/*
 * Handles keyboard actions from text fields: types 0 and 1 hide the keyboard and call
 * checkAndStart on a CheckActivity, and other types add an operator on an OperatorActivity. holder
 * must be the activity the type expects, or the cast throws ClassCastException.
 */
package app.check;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.export.AppUtils;

import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.setting.OperatorActivity;

public final class CheckEditorActionListener implements TextView.OnEditorActionListener {

    public final int type;
    public final BaseActivity holder;

    public CheckEditorActionListener(BaseActivity holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (type) {
            case 0: {
                CheckActivity activity = (CheckActivity) holder;
                // While the remark input is visible, type 0 returns false, leaving the action to
                // default handling so checking does not start from this field.
                if (activity.headerBinding.remarkInput.getVisibility() == View.VISIBLE) {
                    return false;
                }
                v.clearFocus();
                AppUtils.hideKeyboard(v);
                activity.checkAndStart();
                return true;
            }
            case 1:
                CheckActivity activity = (CheckActivity) holder;
                v.clearFocus();
                AppUtils.hideKeyboard(v);
                activity.checkAndStart();
                return true;
            default:
                OperatorActivity operatorActivity = (OperatorActivity) holder;
                operatorActivity.addOperator();
                return true;
        }
    }
}
