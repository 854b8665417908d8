/*
 * Handles the buttons of dialogs built by CheckViewObserver, with type choosing the action: IGNORE
 * marks the activity as loading, RETRY restarts or reconnects, and any other value reopens the
 * permission popup.
 */
package app.check;

import android.content.DialogInterface;

import app.ble.callback.BleConnectionManager;

import app.ble.model.BleDevice;

import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckViewModel;

public final class CheckDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * IGNORE backs the grant button of the location dialog; RETRY and SELECT_ANOTHER back the two
     * buttons of the error dialog.
     */
    static final int IGNORE = 0;
    static final int RETRY = 1;
    static final int SELECT_ANOTHER = 2;

    public final int type;
    public final CheckActivity activity;

    public CheckDialogClickListener(CheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case IGNORE: {
                activity.isLoading = true;
                break;
            }
            case RETRY: {
                // When the BLE manager is not ready the whole start sequence runs again. Otherwise
                // the device at targetAddress decides: a still-connected one has its settings
                // fetched, and if none is found the view model's last device is reconnected, but
                // only while connected is Boolean.TRUE.
                if (!BleConnectionManager.getInstance().isReady()) activity.checkAndStart();
                else {
                    final BleConnectionManager bleManager = BleConnectionManager.getInstance();
                    final BleDevice bleDevice = bleManager.
                            getConnectedDevice(bleManager.targetAddress);
                    if (bleDevice == null) {
                        final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                        // reconnect to the last device
                        if(Boolean.TRUE.equals(viewModel.connected.d())) {
                            viewModel.connectDevice(viewModel.device);
                        }
                    }
                    else ((CheckViewModel) activity.viewModel).fetchSetting(bleDevice);
                }
                break;
            }
            default: {
                activity.showPermissionPopup();
            }
        }
    }
}
