/*
 * Serves five kinds of DeviceActivity updates in one observer, with the mode given at construction
 * choosing the branch. Mode 0 shows a retry dialog for an error, mode 1 reacts to a location-state
 * flag, modes 2 and 3 refill the paired and found device adapters, and any other mode reacts to a
 * permission result. Each branch casts the value to the type its mode expects, so pairing a mode
 * with the wrong LiveData throws ClassCastException. State is shared through the activity's public
 * fields, such as launchedOnce and bluetoothChecked, which the dialog listeners also write.
 */
package app.device.listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.device.DeviceActivity;

import java.util.List;

import alert.DialogParams;
import bluetooth.BluetoothAdapterHolder;
import dialog.AlertDialogBuilder;
import app.check.DialogDismissHandler;
import app.error.ErrorInfo;
import app.permission.PermissionState;
import app.export.AppUtils;

public
final class DeviceActivityObserver implements Observer {
	public final int mode;
	public final DeviceActivity activity;

	public DeviceActivityObserver(DeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
	}

	@Override

	public final void onChanged(Object value) {
		final DeviceActivity this_ = activity;
		switch (mode) {
			case 0: {
				// A null error shows nothing; otherwise the retry button's DialogClickListener
				// mode 0 reconnects to the view model's deviceMac.
				final ErrorInfo error = (ErrorInfo) value;
				if (error != null) {
					final AlertDialogBuilder dlg_ = new AlertDialogBuilder(this_);
					final DialogParams params = (DialogParams) dlg_.params;
					params.title = error.title;
					params.message = error.message;
					dlg_.setNegativeButton(R.string.cancel, null);
					dlg_.setPositiveButton(R.string.retry, new DialogClickListener(0, this_));
					dlg_.show();
				}
				break;
			}
			case 1: {
				final Boolean d_ = (Boolean) value;
				// Only the first false value since launch opens the location prompt; true, null or
				// any later value just refreshes. launchedOnce is set first, so a repeated false
				// does not open a second dialog.
				if (!this_.launchedOnce && d_ != null && !d_.booleanValue()) {
					this_.launchedOnce = true;
					final Intent locationIntent_ = AppUtils.getLocationSettingsIntent();
					// With no settings intent there is nothing to open, so it falls back to a
					// refresh.
					if (locationIntent_ == null) {
						this_.viewModel.refresh();
					} else {
						// bluetoothChecked starts false for this prompt and only the grant button
						// (DialogClickListener mode 1) sets it to true, so after dismissal it
						// records whether grant was pressed.
						this_.bluetoothChecked = false;
						final AlertDialogBuilder dlg_ = new AlertDialogBuilder(this_);
						dlg_.setTitle(R.string.ble_location_title);
						dlg_.setMessage(R.string.ble_location_description);
						dlg_.setNegativeButton(R.string.cancel, null);
						dlg_.setPositiveButton(R.string.permission_grant, new DialogClickListener(1, this_));
						final DialogDismissHandler handler = new DialogDismissHandler(1, this_, locationIntent_);
						((DialogParams) dlg_.params).onDismissListener = handler;
						dlg_.show();
					}
				} else {
					this_.viewModel.refresh();
				}
				break;
			}
			case 2: {
				final List paired_ = (List) value;
				this_.pairedAdapter.data.clear();
				this_.pairedAdapter.data.addAll(paired_);
				this_.pairedAdapter.d();

				// The paired label is hidden for an empty list, while the available-devices
				// section is made visible in every case.
				final int i_ = !paired_.isEmpty() ? View.VISIBLE : View.GONE;
				this_.headerBinding.mPairedDeviceLabel.setVisibility(i_);

				this_.headerBinding.e.findViewById(R.id.available_devices).setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				final List devices = (List) value;
				this_.headerBinding.mEmptyView.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
				final MaterialDividerItemDecoration df_ = this_.listDivider;
				// Zero devices shows the empty view and a transparent divider color; one or more
				// hides it and uses material_grey_100.
				final int colorRes = devices.isEmpty() ? android.R.color.transparent : R.color.material_grey_100;
				df_.d(f0.b_2.a(this_, colorRes));
				this_.foundAdapter.data.clear();
				this_.foundAdapter.data.addAll(devices);
				this_.foundAdapter.d();
				break;
			}
			default: {
				final PermissionState result = (PermissionState) value;
				// DENIED closes the activity. GRANTED with Bluetooth on passes the
				// location-enabled flag to eventLiveData, while Bluetooth off launches the system
				// enable request. Any other state does nothing.
				if (result == PermissionState.DENIED) {
					this_.finish();
				} else if (result == PermissionState.GRANTED) {
					if (BluetoothAdapterHolder.instance.isEnabled()) {
						this_.viewModel.eventLiveData.i(AppUtils.isLocationEnabled());
					} else {
						this_.enableBluetoothLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
					}
				}
				break;
			}
		}
	}
}
