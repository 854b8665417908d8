/*
 * Runs when a dialog is dismissed, acting on the two objects passed in with kind: 0 for
 * CheckActivity, 1 for DeviceActivity, 2 for two chained listeners, 3 for RluActivity and any
 * other value for SelfCheckActivity. In the activity kinds, a flag on the activity decides between
 * passing the Intent to the location settings launcher and going straight to the screen's next
 * step. If launching throws, a ble_location_error toast is shown and that next step runs anyway.
 */
package app.check;

import android.content.DialogInterface;
import android.content.Intent;

import app.export.AppUtils;

import com.github.gzuliyujiang.dialog.BaseDialog;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.device.DeviceActivity;
import com.mz.ssreader.ui.device.DeviceViewModel;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * target is the activity or the first listener, and extra is the Intent or the second
     * listener. Their classes must match the kind, or the casts in onDismiss fail.
     */
    public DialogDismissHandler(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = arg1;
        this.extra = arg2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Intent intent, boolean isLoading (CheckActivity)
        if (kind == 0) {
            CheckActivity activity = (CheckActivity) target;
            Intent intent = (Intent) extra;
            // When isLoading is set, the intent goes to the launcher and connectToDevice is not
            // called here. If the launcher throws, a toast is shown and the code falls back to
            // connectToDevice.
            if (activity.isLoading) {
                try {
                    activity.locationSettingsLauncher.a(intent);
                } catch (Exception e) {
                    AppUtils.showToastResource(R.string.ble_location_error, 1);
                    activity.connectToDevice();
                }
            } else {
                activity.connectToDevice();
            }
        }
        // Intent intent, boolean bluetoothChecked (DeviceActivity)
        else if (kind == 1) {
            DeviceActivity activity = (DeviceActivity) target;
            Intent intent = (Intent) extra;
            // Device kind: refresh on the view model is the fallback step, used when the flag is
            // off or the launcher throws.
            if (activity.bluetoothChecked) {
                try {
                    activity.locationSettingsLauncher.a(intent);
                } catch (Exception e) {
                    AppUtils.showToastResource(R.string.ble_location_error, 1);
                    ((DeviceViewModel) activity.viewModel).refresh();
                }
            } else {
                ((DeviceViewModel) activity.viewModel).refresh();
            }
        }
        // BaseDialog first, DialogInterface.OnDismissListener second
        else if (kind == 2) {
            // The BaseDialog's own listener runs first, then the extra one, and both receive the
            // same dialog.
            DialogInterface.OnDismissListener first = (BaseDialog) target;
            DialogInterface.OnDismissListener second = (DialogInterface.OnDismissListener) extra;
            first.onDismiss(dialog);
            second.onDismiss(dialog);
        }
        // Intent intent, boolean paused (RluActivity)
        else if (kind == 3) {
            RluActivity activity = (RluActivity) target;
            Intent intent = (Intent) extra;
            if (activity.paused) {
                try {
                    activity.locationSettingsLauncher.a(intent);
                } catch (Exception e) {
                    AppUtils.showToastResource(R.string.ble_location_error, 1);
                    activity.connectToDevice();
                }
            } else {
                activity.connectToDevice();
            }
        }
        // Intent intent, boolean isChecking (SelfCheckActivity)
        else {
            // Any kind other than 0 to 3 ends here, and startCalibrationCheck is the fallback
            // step.
            SelfCheckActivity activity = (SelfCheckActivity) target;
            Intent intent = (Intent) extra;
            if (activity.isChecking) {
                try {
                    activity.locationSettingsLauncher.a(intent);
                } catch (Exception e) {
                    AppUtils.showToastResource(R.string.ble_location_error, 1);
                    activity.startCalibrationCheck();
                }
            } else {
                activity.startCalibrationCheck();
            }
        }
    }
}
