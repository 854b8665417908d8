/*
 * Dispatches each click to one activity action, chosen by the kind fixed at construction.
 */
package app.base;

import android.view.View;

import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.setting.OperatorActivity;

/**
 * Click listeners of several screens in one class; kind picks the target: 1 adds the typed
 * operator, 2 closes the device scan screen, 6 is the toolbar back arrow of every screen.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The target must be the activity type its kind expects, or the cast throws
        // ClassCastException. Any kind other than 1 or 2 falls to the default, which needs a
        // BaseActivity.
        switch (kind) {
            case 1:
                ((OperatorActivity) target).addOperator();
                return;
            case 2:
                // No result is set, so the caller sees RESULT_CANCELED.
                ((ScanDeviceActivity) target).finish();
                return;
            default:
                ((BaseActivity) target).onBackPressed();
        }
    }
}
