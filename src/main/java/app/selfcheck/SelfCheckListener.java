/*
 * Serves SelfCheckActivity as both an ActivityResultCallback and a ClickAction, with kind choosing
 * the branch in each. As a result callback, kind 0 warns when location is off and resets
 * connectionState. Kind 2 reports the location state when Bluetooth is on, and kind 1 or any other
 * value handles a device returned by another screen. As a ClickAction, kind 1 connects a given
 * device or opens ScanDeviceActivity, and every other kind clears chartState and rechecks
 * Bluetooth.
 */
package app.selfcheck;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.export.AppUtils;

import bluetooth.BluetoothAdapterHolder;

import kotlin.Unit;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

import app.ble.model.BleDevice;

import d7.ClickAction;

public final class SelfCheckListener implements ActivityResultCallback, ClickAction {
	public final int kind;
	public final SelfCheckActivity activity;

	public SelfCheckListener(SelfCheckActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onActivityResult(Object obj) {
		int kind = this.kind;
		SelfCheckActivity activity = this.activity;
		ActivityResult result = (ActivityResult) obj;
		switch (kind) {
			case 0: {
				if (!AppUtils.isLocationEnabled()) {
					AppUtils.showToastResource(R.string.ble_location_not_opened, 0);
				}
				((SelfCheckViewModel) activity.viewModel).connectionState.i(null);
				return;
			}
			case 1:
			default: {
				activity.getClass();
				// Only result code -1 with a non-null Intent is handled; any other code, or
				// missing data, returns without action.
				if (result.b == -1) {
					Intent data = result.c;
					if (data != null) {
						BleDevice bleDevice = (BleDevice) data.getParcelableExtra("extra_device");
						if (bleDevice != null) {
							((SelfCheckViewModel) activity.viewModel).connectDevice(bleDevice);
							return;
						} else if (activity.popupWindow == null) {
							return;
						} else {
							activity.showPopup();
							return;
						}
					} else {
						return;
					}
				} else {
					return;
				}
			}
			case 2: {
				// With Bluetooth on, connectionState gets the current location-enabled flag; with
				// it off, only a toast appears.
				if (BluetoothAdapterHolder.instance.isEnabled()) {
					((SelfCheckViewModel) activity.viewModel).connectionState.i(Boolean.valueOf(AppUtils.isLocationEnabled()));
					return;
				} else {
					AppUtils.showToastResource(R.string.ble_not_opened, 0);
					return;
				}
			}
		}
	}

	@Override
	public void accept(Object obj) {
		int kind = this.kind;
		SelfCheckActivity activity = this.activity;
		switch (kind) {
			case 1: {
				BleDevice bleDevice = (BleDevice) obj;
				if (bleDevice != null) {
					((SelfCheckViewModel) activity.viewModel).connectDevice(bleDevice);
				} else {
					// A null device means none was chosen, so the scan screen is launched through
					// scanDeviceLauncher.
					activity.scanDeviceLauncher.a(new Intent(activity, ScanDeviceActivity.class));
				}
				return;
			}
			default: {
				Unit calibrationState = (Unit) obj;
				((SelfCheckViewModel) activity.viewModel).chartState.k(null);
				// chartState is cleared before checkBluetoothState runs, so earlier results are
				// gone before the next check starts.
				activity.checkBluetoothState();
				return;
			}
		}
	}
}
