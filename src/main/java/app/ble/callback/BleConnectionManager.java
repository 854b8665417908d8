/*
 * Manages a single shared connection to one BLE device. It configures the shared BleManager once,
 * and it passes connection events to one client callback, but only when they concern the address
 * that connect last recorded. connect either reports a device that is already connected at once,
 * or it records the target, cancels scanning and posts a runnable 2 seconds later on the main
 * handler. getConnectedDevice checks the cached device against the system's GATT connection state
 * and tears down a stale GattManager. targetAddress, lastRequestTime, connectedDevice and
 * firmwareVersion are shared between connect and the callbacks.
 */
package app.ble.callback;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.text.TextUtils;

import androidx.activity.d_2;
import app.ble.GattManager;
import app.export.AppUtils;
import app.export.MainHandler;
import app.handler.BleDeviceRegistry;
import blecallback.ConnectCallback;
import app.ble.BleManager;
import bluetooth.BluetoothAdapterHolder;
import app.ble.model.BleDevice;
import bleexception.BaseBleException;
import blescan.ScanConfig;

import java.util.Objects;

public final class BleConnectionManager extends ConnectCallback {
    /**
     * The field is volatile so that the double-checked locking in getInstance never publishes an
     * instance that is only partly built.
     */
    public static volatile BleConnectionManager instance;
    public final BleManager state;
    /**
     * This is the client that receives the forwarded events. While it is null, events still update
     * the state but reach no one.
     */
    public ConnectCallback callback;
    public String targetAddress;
    /**
     * This is the time of the last real connection attempt. onConnectSuccess uses it to report how
     * long the attempt took.
     */
    public long lastRequestTime;
    public String firmwareVersion;
    public BleDevice connectedDevice;

    public BleConnectionManager() {
        this.state = BluetoothAdapterHolder.instance;
        Application context = AppUtils.getApplication();
        BleManager mgr = this.state;
        // The manager is set up only once: when no context has been stored yet and an Application
        // is available.
        if (mgr.context == null && context != null) {
            mgr.context = context;
            if (mgr.isBleSupported()) {
                mgr.bluetoothManager = (BluetoothManager) mgr.context.getSystemService("bluetooth");
            }
            mgr.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mgr.deviceRegistry = new BleDeviceRegistry(15);
            mgr.scanConfig = new ScanConfig();
        }
        // The defaults below are applied on every construction and replace the ScanConfig set
        // above: a 10000 ms scan and connect timeout, a 512-byte split write size, and 2
        // reconnects 5000 ms apart.
        ScanConfig scanConfig = new ScanConfig();
        scanConfig.scanTimeout = 10000L;
        mgr.splitWriteNum = 512;
        mgr.connectTimeout = 10000L;
        mgr.reconnectCount = 2;
        mgr.reconnectInterval = 5000L;
        mgr.scanConfig = scanConfig;
    }

    public static BleConnectionManager getInstance() {
        if (instance == null) {
            synchronized (BleConnectionManager.class) {
                if (instance == null) {
                    instance = new BleConnectionManager();
                }
            }
        }
        return instance;
    }

    public final void connect(String address) {
        BleDevice device = getConnectedDevice(address);
        // When the device is already connected, the client gets start and success events at once,
        // with a null gatt and 0 elapsed time. The target and the timestamp stay unchanged.
        if (device != null) {
            ConnectCallback cb = callback;
            if (cb != null) {
                cb.onStartConnect(device);
                cb.onConnectSuccess(device, null, 0);
            }
            return;
        }
        // The per-attempt state is reset, so callbacks about older targets are ignored from now
        // on.
        lastRequestTime = System.currentTimeMillis();
        targetAddress = address;
        firmwareVersion = null;
        connectedDevice = null;
        state.cancelScan();

        d_2 runnable = new d_2(20, this);
        // The runnable is posted 2000 ms later, after the scan has been cancelled.
        MainHandler.mainHandler.postDelayed(runnable, 2000L);
    }

    /**
     * Returns true only when BLE is supported, any required location permissions are granted, the
     * adapter is enabled and location services are on. An empty permission array skips the
     * permission check.
     */
    public final boolean isReady() {
        BleManager b = this.state;
        if (!b.isBleSupported()) {
            return false;
        }
        String[] permissions = AppUtils.getLocationPermissions();
        if (permissions.length != 0 && !AppUtils.hasPermissions(permissions)) {
            return false;
        }
        if (!b.isEnabled()) {
            return false;
        }
        return AppUtils.isLocationEnabled();
    }

    public final BleDevice getConnectedDevice(String address) {
        if (connectedDevice == null) {
            return null;
        }
        // Profile 7 is GATT; state 2 is STATE_CONNECTED
        if (TextUtils.equals(connectedDevice.getMac(), address) && state.bluetoothManager.getConnectionState(connectedDevice.device, 7) == 2) {
            return connectedDevice;
        }
        // The cache is dropped when the address differs or the device is no longer connected, so
        // asking about another address also discards the current device. Its GattManager is
        // destroyed and removed from the registry while the BleManager's lock is held.
        BleDeviceRegistry registry = state.deviceRegistry;
        GattManager gatt = null;
        if (registry != null) {
            gatt = registry.find(connectedDevice);
        }
        if (gatt != null) {
            gatt.destroy();
            BleManager holder = state;
            synchronized (holder) {
                BleDeviceRegistry reg = holder.deviceRegistry;
                if (reg != null) {
                    reg.remove(gatt);
                }
            }
        }
        connectedDevice = null;
        return null;
    }

    @Override
    public final void onConnectFail(BleDevice device, BaseBleException exception) {
        device.getMac();
        Objects.toString(exception);
        // Failures for any address other than targetAddress are ignored.
        if (TextUtils.equals(device.getMac(), targetAddress)) {
            firmwareVersion = null;
            connectedDevice = null;
            ConnectCallback cb = callback;
            if (cb != null) cb.onConnectFail(device, exception);
        }
    }

    @Override
    public final void onConnectSuccess(BleDevice device, BluetoothGatt bluetoothGatt, int i) {
        device.getMac();
        System.currentTimeMillis();
        if (TextUtils.equals(device.getMac(), targetAddress)) {
            firmwareVersion = null;
            connectedDevice = device;
            ConnectCallback cb = callback;
            if (cb != null) {
                // The elapsed time is measured from lastRequestTime in milliseconds and cast to
                // int. For example, a request at 1000 and success at 2500 gives 1500.
                int elapsed = (int) (System.currentTimeMillis() - lastRequestTime);
                cb.onConnectSuccess(device, bluetoothGatt, elapsed);
            }
        }
    }

    @Override
    public final void onDisconnected(boolean z, BleDevice device, BluetoothGatt bluetoothGatt, int i) {
        device.getMac();
        // When the flag is true, the state is still cleared, but the client is not notified.
        if (TextUtils.equals(device.getMac(), targetAddress)) {
            firmwareVersion = null;
            connectedDevice = null;
            if (!z) {
                ConnectCallback cb = callback;
                if (cb != null) cb.onDisconnected(false, device, bluetoothGatt, i);
            }
        }
    }

    @Override
    public final void onStartConnect(BleDevice device) {
        // This clears only firmwareVersion. connectedDevice keeps its value until success, failure
        // or disconnect.
        if (TextUtils.equals(device.getMac(), targetAddress)) {
            firmwareVersion = null;
            ConnectCallback cb = callback;
            if (cb != null) cb.onStartConnect(device);
        }
    }
}
