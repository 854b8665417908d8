/*
 * Routes one activity's callbacks by a mode fixed at construction, so the activity can create one
 * instance per use and each instance handles only its own case. A single object can act as an
 * activity-result callback, a consumer, a list item click listener, a subscription receiver and a
 * toolbar menu listener. Most paths end in RluViewModel calls (connect, progressLiveData) or
 * RluActivity helpers (checkBluetoothAndScan, checkStoragePermission, showTipDialog). The share
 * flag is set here before the storage permission check, and RluStateObserver reads it when the
 * permission result arrives.
 */
package app.rlu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.rlu.RluChartActivity;
import com.mz.ssreader.ui.rlu.RluViewModel;

import bluetooth.BluetoothAdapterHolder;
import j7.o_2;
import model.MeasureResult;
import app.ble.model.BleDevice;
import d7.ClickAction;
import a7.f;
import app.listener.ItemClickListener;
import app.export.AppUtils;

// Handle activity-level events
public final class RluActivityListener implements ActivityResultCallback, ItemClickListener, ClickAction, f, Toolbar.OnMenuItemClickListener {
    public final int mode;
    public final RluActivity activity;

    public RluActivityListener(RluActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The same mode selects the branch in every callback, so an instance built for one
        // callback should only be registered for that callback.
        int i = mode;
        RluActivity rluActivity = activity;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            // In mode 0 a toast warns that location is off, and progressLiveData is then given
            // null whether location is on or not.
            case 0:
                if (!AppUtils.isLocationEnabled()) {
                    AppUtils.showToastResource(R.string.ble_location_not_opened, 0);
                }
                ((RluViewModel) rluActivity.viewModel).progressLiveData.i(null);
                return;
            case 3:
                // In mode 3 the location state reaches the view model only when the Bluetooth
                // adapter is on; otherwise the user sees a toast and nothing else changes.
                if (BluetoothAdapterHolder.instance.isEnabled()) {
                    ((RluViewModel) rluActivity.viewModel).progressLiveData.i(AppUtils.isLocationEnabled());
                } else {
                    AppUtils.showToastResource(R.string.ble_not_opened, 0);
                }
                return;
            default:
                // Every other mode treats the result as a device pick. It acts only when b is -1
                // and an intent is present.
                if (result.b == -1) {
                    Intent data = result.c;
                    if (data != null) {
                        BleDevice device = (BleDevice) data.getParcelableExtra("extra_device");
                        // If the intent has no "extra_device", the tip dialog is shown, but only
                        // when tipPopup exists; otherwise the result is silently dropped.
                        if (device != null) {
                            ((RluViewModel) rluActivity.viewModel).connect(device);
                        } else if (rluActivity.tipPopup != null) {
                            rluActivity.showTipDialog();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        int i = mode;
        RluActivity rluActivity = activity;
        switch (i) {
            case 2:
                BleDevice device = (BleDevice) obj;
                // A null device means there is nothing to connect to, so the scan screen is opened
                // and its result comes back through onActivityResult.
                if (device != null) {
                    ((RluViewModel) rluActivity.viewModel).connect(device);
                } else {
                    rluActivity.scanDeviceLauncher.launch(new Intent(rluActivity, ScanDeviceActivity.class));
                }
                return;
            case 6:
                rluActivity.checkBluetoothAndScan();
                return;
            default:
                // Clears the share flag that the menu path sets, so the permission result
                // observer passes false to exportData on this path.
                rluActivity.share = false;
                rluActivity.checkStoragePermission();
                return;
        }
    }

    @Override
    public void onItemClick(int i) {
        RluActivity rluActivity = activity;
        // Chart details are only opened for the test account
        if (TextUtils.equals("test@vendor.example", (CharSequence) ((RluViewModel) rluActivity.viewModel).accountLiveData.d())) {
            MeasureResult measureResult = (MeasureResult) rluActivity.adapter.getItemOrNull(i);
            // A position outside the adapter's data gives null from getItemOrNull, and the click
            // is then ignored.
            if (measureResult != null) {
                Intent intent = new Intent(rluActivity, RluChartActivity.class);
                intent.putExtra("extra_result", measureResult);
                rluActivity.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void c(o_2 subscription) {
        // Keeps the subscription on the activity; RluInputFilter uses it on each rejected input.
        activity.pendingTask = subscription;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        RluActivity rluActivity = activity;
        // Setting share to true makes the later permission result export with sharing. Returning
        // true marks the menu click as handled.
        rluActivity.share = true;
        rluActivity.checkStoragePermission();
        return true;
    }
}
