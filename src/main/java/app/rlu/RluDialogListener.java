/*
 * Handles button clicks for the dialogs that RluStateObserver builds, with mode selecting the
 * button. Mode 0 is the location grant button, mode 1 is retry on the error dialog, and every
 * other mode, such as 2 (pick another device), opens the tip dialog. Retry checks the connection
 * manager and then rescans, reconnects or fetches calibration data.
 */
package app.rlu;

import android.content.DialogInterface;

import app.ble.callback.BleConnectionManager;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.rlu.RluViewModel;
import app.ble.model.BleDevice;

/**
 * Click listener for alert dialogs in RluActivity.
 * 
 * Handles button clicks in various dialogs:
 * - Location settings dialog (grant)
 * - Error dialog retry
 * - Error dialog device selection
 */
public final class RluDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RluActivity activity;

    public RluDialogListener(RluActivity rluActivity, int i) {
        this.mode = i;
        this.activity = rluActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        RluActivity rluActivity = this.activity;
        if (i2 == 0) {
            // Grant only marks the activity as paused; RluStateObserver resets paused to false
            // before it shows the location dialog.
            rluActivity.paused = true;
            return;
        }
        if (i2 != 1) {
            rluActivity.showTipDialog();
            return;
        }
        // If the manager is not ready, retry falls back to the full Bluetooth check and scan.
        if (!BleConnectionManager.getInstance().isReady()) {
            rluActivity.checkBluetoothAndScan();
            return;
        }
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        BleDevice device = bleManager.getConnectedDevice(bleManager.targetAddress);
        // If no device is connected at the target address, the view model reconnects to the device
        // it last stored. A connected device skips the reconnect and goes straight to fetching
        // calibration data.
        if (device == null) {
            RluViewModel rluViewModel = (RluViewModel) rluActivity.viewModel;
            rluViewModel.connect(rluViewModel.device);
        } else {
            ((RluViewModel) rluActivity.viewModel).fetchCaliData(device);
        }
    }
}
