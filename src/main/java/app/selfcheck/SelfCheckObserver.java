/*
 * LiveData observer for SelfCheckActivity whose kind selects what it reacts to. Kind 0 turns an
 * ErrorInfo into an alert, kind 1 gates the calibration check on a location-enabled Boolean, and
 * other kinds act on a PermissionState. Its dialogs wire their buttons to SelfCheckDialogListener
 * kinds 0, 1 and 2. The activity's isLoading and isChecking flags carry state between these
 * callbacks and that listener.
 */
package app.selfcheck;

import android.content.Intent;

import androidx.lifecycle.Observer;

import alert.DialogParams;

import app.export.AppUtils;

import bluetooth.BluetoothAdapterHolder;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

import app.check.DialogDismissHandler;

import dialog.AlertDialogBuilder;

import app.error.ErrorInfo;
import app.permission.PermissionState;

public final class SelfCheckObserver implements Observer {
	public final int kind;
	public final SelfCheckActivity activity;

	public SelfCheckObserver(SelfCheckActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		int kind = this.kind;
		SelfCheckActivity activity = this.activity;
		switch (kind) {
			case 0: {
				ErrorInfo errorInfo = (ErrorInfo) obj;
				// A null ErrorInfo shows nothing.
				if (errorInfo != null) {
					AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
					String title = errorInfo.title;
					DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
					dialogParams.title = title;
					dialogParams.message = errorInfo.message;
					// Cancel is set only as neutral button text, with no listener attached here.
					// Retry maps to listener kind 0 and picking another device maps to kind 1.
					dialogParams.neutralButtonText = dialogParams.context.getText(R.string.cancel);
					alertDialogBuilder.setNegativeButton(R.string.retry, new SelfCheckDialogListener(activity, 0));
					alertDialogBuilder.setPositiveButton(R.string.pick_another_device, new SelfCheckDialogListener(activity, 1));
					alertDialogBuilder.show();
					return;
				}
				return;
			}
			case 1: {
				Boolean bool = (Boolean) obj;
				// The location prompt appears only for an explicit false while isLoading is unset.
				// A true or null value, or an activity already loading, goes straight to
				// startCalibrationCheck. isLoading is set before the prompt, so a later false does
				// not prompt again.
				if (!activity.isLoading && bool != null && !bool.booleanValue()) {
					activity.isLoading = true;
					Intent locationSettingsIntent = AppUtils.getLocationSettingsIntent();
					// When no location settings intent is available, the check starts anyway
					// instead of prompting.
					if (locationSettingsIntent == null) {
						activity.startCalibrationCheck();
						return;
					}
					// isChecking is cleared here and set again by SelfCheckDialogListener kind 2
					// when the grant button is tapped.
					activity.isChecking = false;
					AlertDialogBuilder locationDialogBuilder = new AlertDialogBuilder(activity);
					locationDialogBuilder.setTitle(R.string.ble_location_title);
					locationDialogBuilder.setMessage(R.string.ble_location_description);
					locationDialogBuilder.setNegativeButton(R.string.cancel, null);
					locationDialogBuilder.setPositiveButton(R.string.permission_grant, new SelfCheckDialogListener(activity, 2));
					// The dismiss listener receives both the activity and the settings intent, so
					// its work runs however the dialog closes.
					DialogDismissHandler dialogDismissHandler = new DialogDismissHandler(4, activity, locationSettingsIntent);
					((DialogParams) locationDialogBuilder.params).onDismissListener = dialogDismissHandler;
					locationDialogBuilder.show();
					return;
				}
				activity.startCalibrationCheck();
				return;
			}
			default: {
				PermissionState permissionState = (PermissionState) obj;
				// Any state other than GRANTED is ignored. Granted with Bluetooth off asks to
				// enable it through enableBluetoothLauncher.
				if (permissionState == PermissionState.GRANTED) {
					if (BluetoothAdapterHolder.instance.isEnabled()) {
						((SelfCheckViewModel) activity.viewModel).connectionState.i(Boolean.valueOf(AppUtils.isLocationEnabled()));
						return;
					}
					activity.enableBluetoothLauncher.a(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
					return;
				}
				return;
			}
		}
	}
}
