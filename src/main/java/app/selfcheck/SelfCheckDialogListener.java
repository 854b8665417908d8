/*
 * Dialog button handler for SelfCheckActivity whose kind selects the action. SelfCheckObserver
 * attaches kind 0 to retry, kind 1 to picking another device, and kind 2 to granting location; any
 * kind other than 0 or 1 just sets isChecking.
 */
package app.selfcheck;

import android.content.DialogInterface;

import app.ble.callback.BleConnectionManager;

import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

import app.ble.model.BleDevice;

public final class SelfCheckDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final SelfCheckActivity activity;

	public SelfCheckDialogListener(SelfCheckActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		int kind = this.kind;
		SelfCheckActivity activity = this.activity;
		switch (kind) {
			case 0: {
				activity.getClass();
				// When the BleConnectionManager is not ready, the activity rechecks Bluetooth
				// state and no connection is tried.
				if (!BleConnectionManager.getInstance().isReady()) {
					activity.checkBluetoothState();
					return;
				}
				BleConnectionManager instance = BleConnectionManager.getInstance();
				BleDevice connectedDevice = instance.getConnectedDevice(instance.targetAddress);
				// With no device connected at targetAddress, the view model reconnects to its
				// stored bleDevice; otherwise calibration is fetched straight from the connected
				// device.
				if (connectedDevice == null) {
					SelfCheckViewModel selfCheckViewModel = (SelfCheckViewModel) activity.viewModel;
					selfCheckViewModel.connectDevice(selfCheckViewModel.bleDevice);
					return;
				}
				((SelfCheckViewModel) activity.viewModel).fetchCalibration(connectedDevice);
				return;
			}
			case 1: {
				activity.showPopup();
				return;
			}
			default:
				activity.isChecking = true;
				return;
		}
	}
}
