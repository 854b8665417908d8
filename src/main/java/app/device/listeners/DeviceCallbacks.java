/*
 * Handles results of DeviceViewModel's asynchronous work, with mode choosing the success, error
 * and subscription handling. Mode 0 receives the paired device list, records its MAC addresses,
 * publishes it and restarts a BLE scan. Mode 1 ends a fetch with a toast and a reload, and other
 * modes only reload. Every mode hands the object passed to a to the model's addDisposable.
 */
package app.device.listeners;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.device.DeviceViewModel;

import java.util.List;

import app.calc.CalcResult;
import a7.a_2;
import app.config.DebugConfig;
import app.entity.CurveData;
import b7.b_2;
import app.scan.BleScanner;
import app.export.AppUtils;

public final class DeviceCallbacks extends a_2 {

    public final DeviceViewModel model;
    public final int mode;

    public DeviceCallbacks(DeviceViewModel model, int mode) {
        super();
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0: {
                final var devices = (List<CurveData>) o;
                // pairedMacs is cleared and rebuilt, so it holds only the MACs from this result.
                var sd = model.pairedMacs;
                sd.clear();
                for (var device : devices) {
                    sd.add(device.mac);
                }
                model.pairedDevices.k(devices);
                model.scanning.k(true);
                // The found list is emptied and published before scanning, so entries from an
                // earlier scan do not mix with the new one.
                model.deviceList.clear();
                model.deviceListLive.k(model.deviceList);
                final var bleClient = model.bleClient;
                // A scan is cancelled first when the scanner's state is 2, then a new one starts
                // with a 60000 ms (one minute) timeout.
                if (BleScanner.instance.state == 2) {
                    bleClient.cancelScan();
                }
                bleClient.scanConfig.scanTimeout = 60000L;
                bleClient.startScan(model.scanCallback);
                break; }
            case 1: {
                final var viewModel = model;
                // fetching is cleared before the state reset, the toast and the reload.
                viewModel.fetching = false;
                viewModel.clearStateValue();
                AppUtils.showToastResource(R.string.state_connected, 0);
                viewModel.loadDevices();
                break; }
            default: {
                model.loadDevices();
            }
        }
    }

    @Override
    public final void onError(CalcResult result) {
        switch (mode) {
            // Mode 0 ignores errors, and modes other than 0 and 1 have no branch, so they ignore
            // them as well.
            case 0: {
                break; }
            case 1: {
                // With DebugConfig.functionOpen set, the raw error message follows the localized
                // text on a new line; otherwise only the localized text is shown.
                var message = DebugConfig.functionOpen ? AppUtils.getStringSafe(R.string.fetching_error) + '\n' + result.message : AppUtils.getStringSafe(R.string.fetching_error);
                var viewModel = model;
                viewModel.showMessage(message);
            }
        }
    }

    @Override
    public final void a(b_2 event) {
        switch (mode) {
            case 0: {
                var viewModel = model;
                viewModel.addDisposable(event);
                break; }
            case 1: {
                var viewModel = model;
                viewModel.addDisposable(event);
                break; }
            default: {
                var viewModel = model;
                viewModel.addDisposable(event);
            }
        }
    }

    private final void onLoadFailed(CalcResult result) {

    }

    private final void onLoadSucceeded(CalcResult result) {

    }
}
