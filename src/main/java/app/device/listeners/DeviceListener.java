/*
 * Handles clicks, long clicks, an action and activity results for DeviceActivity, with mode
 * selecting the branch where it matters. Item clicks connect to a MAC, taken from the found list
 * in mode 0 and from the paired list otherwise, and a long click on a paired entry offers to
 * unpair it. accept refreshes when the connection manager reports ready and otherwise runs the
 * activity's Bluetooth and permission check. Results of the location settings screen (mode 4) and
 * the Bluetooth enable request (other modes) feed eventLiveData.
 */
package app.device.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveDialogClickListener;
import com.mz.ssreader.ui.device.DeviceActivity;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;
import app.ble.model.BleDevice;
import bluetooth.BluetoothAdapterHolder;
import app.entity.CurveData;
import dialog.AlertDialogBuilder;
import d7.ClickAction;
import app.ble.callback.BleConnectionManager;
import app.export.AppUtils;

public
final class DeviceListener implements ItemClickListener, ItemLongClickListener, ClickAction, ActivityResultCallback {
	public final int mode;
	public final DeviceActivity activity;

	public DeviceListener(DeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
	}

	@Override
	public void onActivityResult(Object o) {
		switch (mode) {
			case 4:
				// Mode 4 warns with a toast if location is still off, then passes null to
				// eventLiveData whatever the outcome.
				if (!AppUtils.isLocationEnabled()) {
					AppUtils.showToastResource(R.string.ble_location_not_opened, 0);
				}
				activity.viewModel.eventLiveData.i(null);
				break;
			default:
				// Other modes pass the location flag on only when Bluetooth is now on; otherwise
				// they just show a toast.
				if (BluetoothAdapterHolder.instance.isEnabled()) {
					activity.viewModel.eventLiveData.i(AppUtils.isLocationEnabled());
				} else {
					AppUtils.showToastResource(R.string.ble_not_opened, 0);
				}
				break;
		}
	}

	@Override
	public void accept(Object o) {
		final DeviceActivity this_ = activity;
		if (BleConnectionManager.getInstance().isReady()) {
			this_.viewModel.refresh();
			return;
		}
		this_.checkBluetoothAndPermissions();
	}

	@Override
	public boolean onItemLongClick(int position) {
		final DeviceActivity this_ = activity;
		final CurveData curve = (CurveData) this_.pairedAdapter.getItemOrNull(position);
		// A null item returns false, leaving the long click unconsumed.
		if (curve == null) {
			return false;
		}
		// The state is reset before the dialog; OK hands the curve to CurveDialogClickListener
		// with mode 1.
		this_.viewModel.resetState();
		final AlertDialogBuilder dlg_ = new AlertDialogBuilder(this_);
		dlg_.setTitle(R.string.unpair_device);
		dlg_.setNegativeButton(R.string.cancel, null);
		dlg_.setPositiveButton(R.string.ok, new CurveDialogClickListener(this_, curve, 1));
		dlg_.show();
		return true;
	}

	@Override
	public void onItemClick(int position) {
		switch (mode) {
			case 0: {
				final DeviceActivity this_ = activity;
				// A null item is ignored, so no connection is attempted.
				final BleDevice device = (BleDevice) this_.foundAdapter.getItemOrNull(position);
				if (device != null) {
					this_.viewModel.connectDevice(device.getMac());
				}
				break;
			}
			default: {
				final DeviceActivity this_ = activity;
				final CurveData curve = (CurveData) this_.pairedAdapter.getItemOrNull(position);
				if (curve != null) {
					this_.viewModel.connectDevice(curve.mac);
				}
				break;
			}
		}

	}
}
