/*
 * Shows a device screen in which a header holding a paired-device list and a scan button sits
 * above the list of found devices, both fed from DeviceViewModel LiveData. initData builds both
 * lists and wires item clicks, long clicks and scan taps to DeviceListener instances told apart by
 * an integer code. It then calls checkBluetoothAndPermissions. That method refreshes the view
 * model when the BLE manager is ready; otherwise it shows an alert if BLE is unsupported, or
 * requests location permissions. Observers for commands and events attach in observeViewModel, and
 * observers for the device lists attach in onContentReady.
 */
package com.mz.ssreader.ui.device;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import dialog.AlertDialogBuilder;

import alert.DialogParams;

import app.binding.ActivityDeviceBinding;
import app.binding.HeaderDeviceBinding;

import app.ble.callback.BleConnectionManager;

import bluetooth.BluetoothAdapterHolder;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveInfoAdapter;

import permission.PermissionRequest;

import com.mz.ssreader.ui.common.DismissListener;

import app.device.listeners.DeviceActivityObserver;
import app.device.listeners.DeviceListener;

import app.export.AppUtils;

public class DeviceActivity extends BaseActivity<DeviceViewModel, ActivityDeviceBinding> {
    public boolean launchedOnce = false;
    public boolean bluetoothChecked = false;

    /**
     * Both launchers are registered as fields, that is, before the activity starts, which
     * registerForActivityResult requires. Their results go to DeviceListener codes 4 and 5.
     */
    public final ActivityResultLauncher locationSettingsLauncher =
            registerForActivityResult(new t0_2(2), new DeviceListener(this, 4));
    public final ActivityResultLauncher enableBluetoothLauncher =
            registerForActivityResult(
                    new t0_2(2),
                    new DeviceListener(this, 5));
    public MaterialDividerItemDecoration listDivider;
    public PermissionRequest permissionRequest;

    public HeaderDeviceBinding headerBinding;
    public CurveInfoAdapter pairedAdapter;
    public CurveInfoAdapter foundAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public final int getTitleResId() {
        return R.string.device_list;
    }

    @Override
    public final Class getViewModelClass() {
        return DeviceViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ((ActivityDeviceBinding) binding).recyclerView.setFocusable(false);
        ((ActivityDeviceBinding) binding).recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        ((ActivityDeviceBinding) binding).recyclerView.setLayoutManager(listLayoutManager);
        listDivider = new MaterialDividerItemDecoration(this, null, listLayoutManager.p);
        listDivider.d(f0.b_2.a(this, R.color.material_grey_100));
        ((ActivityDeviceBinding) binding).recyclerView.i(listDivider);
        foundAdapter = new CurveInfoAdapter(null, R.layout.item_device_found, 1);
        ((ActivityDeviceBinding) binding).recyclerView.setAdapter(foundAdapter);
        // Taps on found devices go to DeviceListener code 0. Paired devices use code 1 for taps
        // and code 2 for long presses.
        foundAdapter.onItemClickListener = new DeviceListener(this, 0);
        headerBinding = (HeaderDeviceBinding) ViewDataBinding.s0(R.layout.header_device, getLayoutInflater(), ((ActivityDeviceBinding) binding).recyclerView);
        headerBinding.y0(this);
        // The header binding shares the activity's view model, so the paired list and scan button
        // see the same state as the main list.
        headerBinding.setViewModel((DeviceViewModel) viewModel);
        LinearLayoutManager pairedLayoutManager = new LinearLayoutManager(this);
        headerBinding.mPairedRecyclerView.setLayoutManager(pairedLayoutManager);
        MaterialDividerItemDecoration pairedDivider = new MaterialDividerItemDecoration(this, null, pairedLayoutManager.p);
        pairedDivider.d(f0.b_2.a(this, R.color.material_grey_100));
        headerBinding.mPairedRecyclerView.i(pairedDivider);
        pairedAdapter = new CurveInfoAdapter(null, R.layout.item_device_paired, 2);
        headerBinding.mPairedRecyclerView.setAdapter(pairedAdapter);
        pairedAdapter.onItemClickListener = new DeviceListener(this, 1);
        pairedAdapter.onItemLongClickListener = new DeviceListener(this, 2);
        // Scan taps go through AppUtils.setThrottledClick to DeviceListener code 3.
        AppUtils.setThrottledClick(headerBinding.mScanButton, new DeviceListener(this, 3));
        // The header is added to foundAdapter, so the paired section scrolls as the first item of
        // the found list.
        foundAdapter.addHeaderView(headerBinding.e);

        checkBluetoothAndPermissions();
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        ((DeviceViewModel) viewModel).commandEvents.e(this, new DeviceActivityObserver(this, 0));
        ((DeviceViewModel) viewModel).eventLiveData.e(this, new DeviceActivityObserver(this, 1));
    }

    @Override
    public final void onContentReady() {
        ((DeviceViewModel) viewModel).pairedDevices.e(this, new DeviceActivityObserver(this, 2));
        ((DeviceViewModel) viewModel).deviceListLive.e(this, new DeviceActivityObserver(this, 3));
    }

    // Refreshes the list when Bluetooth is ready, otherwise checks support and asks for permissions
    public final void checkBluetoothAndPermissions() {
        // When BLE is ready, the list is refreshed and the support and permission checks are
        // skipped.
        if (BleConnectionManager.getInstance().isReady()) {
            ((DeviceViewModel) viewModel).refresh();
            return;
        }

        if (!BluetoothAdapterHolder.instance.isBleSupported()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.ble_not_supported);
            builder.setPositiveButton(R.string.ok, null);
            // Dismissing the unsupported-BLE alert triggers DismissListener code 2.
            DismissListener dismissListener = new DismissListener(this, 2);
            ((DialogParams) builder.params).onDismissListener = dismissListener;
            builder.show();
            return;
        }

        // The request and its observer are created only once. Later calls reuse them and only
        // re-request, so repeated checks never stack observers.
        if (permissionRequest == null) {
            String[] permissions = AppUtils.getLocationPermissions();
            permissionRequest = new PermissionRequest(this, permissions, R.string.ble_permission_title);
            permissionRequest.observe(this, new DeviceActivityObserver(this, 4));
        }
        permissionRequest.request();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        headerBinding.B0();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any progress indicator is dismissed whenever the activity stops.
        dismissProgress();
    }
}
