package com.mz.ssreader.ui.common;

import android.media.MediaPlayer;

import androidx.activity.d_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.LifecycleOwner;

import app.ble.BleManager;
import bluetooth.BluetoothAdapterHolder;
import app.ble.model.BleDevice;
import app.export.AppUtils;
import app.export.MainHandler;
import app.scan.BleScanner;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public class ScanDeviceViewModel extends BaseViewModel {

    public final BleManager deviceManager;
    public final b0_2 resultLiveData;
    public final BleScanCallback scanCallback;

    public boolean handled;
    public String scannedCode;
    public BleDevice device;


    {
        deviceManager = BluetoothAdapterHolder.instance;
        resultLiveData = new b0_2(1);
        handled = false;
        scanCallback = new BleScanCallback(0, this);
    }

    @Override
    public final void g(LifecycleOwner owner) {
        stopScan();
        handled = false;
        scannedCode = null;
        device = null;
    }

    // 扫码后回调
    public final void onCodeScanned(String code) {
        // Only the first code after a reset is processed; g clears handled.
        if (handled) return;
        try {
            // The completion sound is best-effort. Failures creating or starting the player are
            // ignored so the scan still proceeds. The player is passed to a task run 500 ms later.
            MediaPlayer mMediaPlayer = MediaPlayer.create(AppUtils.getApplication(), R.raw.qrcode_completed);
            mMediaPlayer.start();
            MainHandler.mainHandler.postDelayed(new d_2(17, mMediaPlayer), 500);
        } catch (Exception ignored) {

        }

        handled = true;
        scannedCode = code;
        device = null;
        // Codes without one of these prefixes hand 2 to resultLiveData and never connect. handled
        // stays true, so later scans are ignored until reset.
        if (!(scannedCode.startsWith("SR960") ||
                scannedCode.startsWith("SSR960") ||
                scannedCode.startsWith("SR990") ||
                scannedCode.startsWith("SSR990") ||
                scannedCode.startsWith("Y075M") ||
                scannedCode.startsWith("HLK") ||
                scannedCode.startsWith("SSR990"))) {
            resultLiveData.k(2);
            return;
        }

        // 连接
        setState(R.string.looking_for_device);
        // Stops a running scan before starting a new one.
        stopScan();
        BleManager deviceManager = this.deviceManager;
        // 30000 ms is a 30 s timeout. It is set on the shared manager, so it stays in place for
        // later scans too.
        deviceManager.scanConfig.scanTimeout = 30000;
        deviceManager.startScan(scanCallback);
    }

    public final void stopScan() {
        // Cancels only while the scanner state is 2 (scanning); any other state is left alone.
        if (BleScanner.instance.state == 2)
            deviceManager.cancelScan();
    }

}
