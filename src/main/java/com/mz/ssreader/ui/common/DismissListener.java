/*
 * Handles dialog dismissal for two screens: mode 1 clears the scan view model's handled flag and
 * leaves the screen open, mode 0 closes the scan screen, and any other mode closes the device
 * screen.
 */
package com.mz.ssreader.ui.common;

import android.content.DialogInterface;

import com.mz.ssreader.ui.device.DeviceActivity;

import app.base.BaseActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final BaseActivity host;

    public DismissListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 1:
                ((ScanDeviceViewModel) ((ScanDeviceActivity) host).viewModel).handled = false;
                return;
            case 0:
                ((ScanDeviceActivity) host).finish();
                return;
            default:
                ((DeviceActivity) host).finish();
                return;
        }
    }
}
