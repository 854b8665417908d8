// Stand-in for FastBle: BleScanner with its scan presenter (also named state.BleStateHolder, scanner.ScanState, app.common.BleState).
package app.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import app.ble.model.BleDevice;
import blescan.ScanConfig;
import com.mz.ssreader.ui.common.BleScanCallback;

import java.util.ArrayList;
import java.util.List;

/** Runs one LE scan at a time and reports its results on the main thread. */
public final class BleScanner {
    public static final int STATE_IDLE = 1;
    public static final int STATE_SCANNING = 2;

    public static final BleScanner instance = new BleScanner();

    public volatile int state = STATE_IDLE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<BleDevice> results = new ArrayList<>();
    private BluetoothLeScanner scanner;
    private BleScanCallback callback;
    private final Runnable timeoutTask = this::stopScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                    record != null ? record.getBytes() : null, result.getTimestampNanos());
            mainHandler.post(() -> onFound(device));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> list) {
            for (ScanResult result : list) {
                onScanResult(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            mainHandler.post(BleScanner.this::stopScan);
        }
    };

    private BleScanner() {
    }

    public synchronized void scan(BluetoothAdapter adapter, ScanConfig config, BleScanCallback cb) {
        if (state != STATE_IDLE) {
            cb.onScanStarted(false);
            return;
        }
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            cb.onScanStarted(false);
            return;
        }
        scanner = leScanner;
        callback = cb;
        results.clear();
        state = STATE_SCANNING;
        leScanner.startScan(scanCallback);
        cb.onScanStarted(true);
        // Only the timeout comes from config, unlike FastBle, whose rule config also filters
        // results by name, MAC and service UUID.
        long timeout = config != null ? config.scanTimeout : 0L;
        if (timeout > 0) {
            mainHandler.postDelayed(timeoutTask, timeout);
        }
    }

    public synchronized void stopScan() {
        if (state != STATE_SCANNING) {
            return;
        }
        state = STATE_IDLE;
        mainHandler.removeCallbacks(timeoutTask);
        try {
            scanner.stopScan(scanCallback);
        } catch (RuntimeException ignored) {
            // The adapter may already be off.
        }
        BleScanCallback cb = callback;
        callback = null;
        ArrayList<BleDevice> found = new ArrayList<>(results);
        mainHandler.post(() -> cb.onScanFinished(found));
    }

    private void onFound(BleDevice device) {
        BleScanCallback cb = callback;
        if (state != STATE_SCANNING || cb == null) {
            return;
        }
        boolean known = false;
        for (BleDevice d : results) {
            if (d.getKey().equals(device.getKey())) {
                known = true;
                break;
            }
        }
        if (!known) {
            results.add(device);
        }
        cb.onScanning(device);
    }
}
