// Stand-in for FastBle: BleManager (obfuscated j2.b_2).
package app.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import app.handler.BleDeviceRegistry;
import app.scan.BleScanner;
import blescan.ScanConfig;
import com.mz.ssreader.ui.common.BleScanCallback;

/** Shared BLE entry point: settings, the adapter, the connected-device registry and scanning. */
public class BleManager {
    public Application context;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BleDeviceRegistry deviceRegistry;
    public ScanConfig scanConfig;
    public int splitWriteNum = 20;
    public long connectTimeout = 10000L;
    public int reconnectCount = 0;
    public long reconnectInterval = 5000L;

    public boolean isBleSupported() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Scans with scanConfig and reports to the app's BleScanCallback. */
    public void startScan(BleScanCallback callback) {
        if (!isEnabled()) {
            callback.onScanStarted(false);
            return;
        }
        BleScanner.instance.scan(bluetoothAdapter, scanConfig, callback);
    }

    public void cancelScan() {
        BleScanner.instance.stopScan();
    }

    /** Disconnects every connected device. */
    public void disconnect() {
        if (deviceRegistry != null) {
            deviceRegistry.disconnectAll();
        }
    }
}
