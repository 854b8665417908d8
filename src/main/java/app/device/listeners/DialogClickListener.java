/*
 * Handles dialog buttons, with the mode picking the action. Mode 0 reconnects to the view model's
 * stored deviceMac, mode 1 sets bluetoothChecked to true, and other modes set the
 * PermissionRequest's state to 1 before calling refresh. The pressed button index is not used.
 */
package app.device.listeners;

import android.content.DialogInterface;

import com.mz.ssreader.ui.device.DeviceActivity;

import permission.PermissionRequest;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	/**
	 * Its type depends on mode: DeviceActivity for 0 and 1, PermissionRequest otherwise. A mismatch
	 * throws ClassCastException.
	 */
	public final Object target;

	public DialogClickListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		switch (mode) {
			case 0: {
				final DeviceActivity this_ = (DeviceActivity) target;
				this_.viewModel.connectDevice(this_.viewModel.deviceMac);
				break;
			}

			case 1: {
				((DeviceActivity) target).bluetoothChecked = true;
				break;
			}

			default: {
				final PermissionRequest session = (PermissionRequest) target;
				session.state = 1;
				session.refresh();
			}
		}
	}
}
