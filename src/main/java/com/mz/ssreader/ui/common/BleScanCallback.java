package com.mz.ssreader.ui.common;

import android.text.TextUtils;

import com.mz.ssreader.ui.device.DeviceViewModel;

import app.ble.model.BleDevice;
import app.ble.presenter.ScanPresenter;

import java.util.ArrayList;
import java.util.List;

public final class BleScanCallback {

    public final int kind;
    public final Object target;

    public BleScanCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 1 acts, passing value to the scanning field of target, which must then be a
     * DeviceViewModel. All other kinds do nothing.
     */
    public final void onScanStarted(boolean value) {
        switch (kind) {
            case 0:
                break;
            case 1:
                ((DeviceViewModel) target).scanning.k(value);
                break;
        }
    }

    /**
     * A scan result. Kind 0 takes the first device named as the scanned code and stops the scan.
     * Kind 1 lists each unregistered device once. Kind 2 adds the device to the popup or refreshes
     * its entry; a new device refreshes the list at once.
     */
    public final void onScanning(BleDevice item) {
        switch (kind) {
            case 0: {
                ScanDeviceViewModel model = (ScanDeviceViewModel) target;
                if (model.device == null && TextUtils.equals(item.getName(), model.scannedCode)) {
                    model.device = item;
                    model.deviceManager.cancelScan();
                }
                break;
            }
            case 1: {
                DeviceViewModel model = (DeviceViewModel) target;
                // Registered devices have their own list.
                if (model.pairedMacs.contains(item.getMac())) {
                    return;
                }
                for (Object listed : model.deviceList) {
                    if (TextUtils.equals(((BleDevice) listed).getMac(), item.getMac())) {
                        return;
                    }
                }
                model.deviceList.add(item);
                model.deviceListLive.k(model.deviceList);
                break;
            }
            default: {
                ScanPresenter presenter = (ScanPresenter) target;
                ArrayList devices = (ArrayList) presenter.devices;
                // The refresh handler drops entries not seen for 3 s, so each sighting renews it.
                item.timestamp = System.currentTimeMillis();
                for (int i = 0; i < devices.size(); i++) {
                    if (TextUtils.equals(((BleDevice) devices.get(i)).getMac(), item.getMac())) {
                        devices.set(i, item);
                        return;
                    }
                }
                devices.add(item);
                presenter.refreshHandler.removeMessages(0);
                presenter.refreshHandler.removeMessages(1);
                presenter.refreshHandler.sendEmptyMessage(1);
                break;
            }
        }
    }

    /**
     * The scan ended. Kind 0 reports the device found (1) or that none was found (3); kind 1
     * clears the scanning flag.
     */
    public final void onScanFinished(List<BleDevice> devices) {
        switch (kind) {
            case 0: {
                ScanDeviceViewModel model = (ScanDeviceViewModel) target;
                model.clearStateValue();
                model.resultLiveData.k(model.device != null ? 1 : 3);
                break;
            }
            case 1:
                ((DeviceViewModel) target).scanning.k(false);
                break;
            default:
                break;
        }
    }
}
