package com.mz.ssreader.ble;

import a7.e_2;

import androidx.lifecycle.LifecycleOwner;

import app.ble.BleManager;
import app.ble.callback.BleConnectionManager;
import app.ble.callback.GattSetupConsumer;
import app.ble.callback.MtuFailureHandler;
import app.ble.callback.NotifyFailureHandler;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import app.config.DebugConfig;

import app.ble.model.BleDevice;
import bluetooth.BluetoothAdapterHolder;

import java.util.concurrent.TimeUnit;

import app.ble.GattManager;
import app.ble.WriteErrorHandler;

import app.export.AppUtils;

/**
 * Subclasses decide how errors and replies are handled; this class handles connection setup and
 * teardown.
 */
public abstract class BleViewModel extends BaseViewModel {
    public app.ble.callback.ReaderCommand pendingRequest;

    public final BleManager bleClient = BluetoothAdapterHolder.instance;

    public final MtuFailureHandler mtuCallback = new MtuFailureHandler(this);

    public int retryCount = 0;

    public final NotifyFailureHandler notifyCallback = new NotifyFailureHandler(this);
    public final WriteErrorHandler writeCallback = new WriteErrorHandler(1, this);

    public int currentChannel;


    @Override
    public void g(LifecycleOwner owner) {
        if (bleTimers != null) {
            bleTimers.e();
        }
        disconnectGatt();
    }

    /**
     * Kept apart from the base disposables, so showError and g cancel only the BLE timers.
     */
    public final void track(g7.d_2 action) {
        if (bleTimers == null) {
            bleTimers = new b7.a_2(0);
        }
        bleTimers.a(action);
    }

    public abstract void showMessage(String message);

    public abstract void onReply(app.ble.callback.ReaderCommand reply);

    /**
     * Differs from startWriting only in the flag 1 passed to GattSetupConsumer.
     */
    public final void startReading() {
        BleConnectionManager clienter = BleConnectionManager.getInstance();
        BleDevice bleDevice = clienter.getConnectedDevice(clienter.targetAddress);
        // With no connected device at targetAddress, reports a disconnect and schedules nothing.
        if (bleDevice == null) {
            this.showError(R.string.disconnected, null);
            return;
        }

        // GATT setup starts 200 ms later on the scheduler from z6.b_2.a(), not on the calling
        // thread.
        e_2 timer = e_2.h(200L, TimeUnit.MILLISECONDS).e(z6.b_2.a());
        g7.d_2 observer = new g7.d_2(new GattSetupConsumer(this, bleDevice, 1));
        timer.f(observer);
        track(observer);
    }

    public final void startWriting() {
        BleConnectionManager clienter = BleConnectionManager.getInstance();
        BleDevice bleDevice = clienter.getConnectedDevice(clienter.targetAddress);
        if (bleDevice == null) {
            this.showError(R.string.disconnected, null);
            return;
        }

        e_2 timer = e_2.h(200L, TimeUnit.MILLISECONDS).e(z6.b_2.a());
        g7.d_2 observer = new g7.d_2(new GattSetupConsumer(this, bleDevice, 0));
        timer.f(observer);
        track(observer);
    }


    /**
     * retryCount is reset on every call, but pendingRequest is cleared only when the channel
     * actually changes.
     */
    public final void selectChannel(int channelIdx) {
        // 切换通道时,避免同一频道数据共享的情况
        if (this.currentChannel != channelIdx) {
            this.currentChannel = channelIdx;
            this.pendingRequest = null;
        }

        retryCount = 0;
        startWriting();
    }

    public b7.a_2 bleTimers;

    /**
     * Cancels the pending BLE timers (step delays, reply time-out) and keeps the link, so a retry
     * can start writing again.
     */
    public final void disposeConnection() {
        if (bleTimers != null) {
            bleTimers.e();
        }
    }

    /**
     * Pending timers are cancelled and the device disconnected before the message is shown. The
     * raw cause is appended on its own line only when DebugConfig.functionOpen is set and the cause is
     * non-null.
     */
    public final void showError(int originInfo, String rawCause) {
        if (bleTimers != null) {
            bleTimers.e();
        }
        disconnectGatt();
        if (DebugConfig.functionOpen && rawCause != null) {
            showMessage(AppUtils.getStringSafe(originInfo) + "\n" + rawCause);
        } else {
            showMessage(AppUtils.getStringSafe(originInfo));
        }
    }

    /**
     * Calls l() and then b() on the device's manager. Each step is skipped when bleClient.deviceRegistry or the
     * lookup result is null.
     */
    public final void disconnectGatt() {
        BleConnectionManager clienter = BleConnectionManager.getInstance();
        BleDevice device = clienter.getConnectedDevice(clienter.targetAddress);
        if (device != null) {
            final GattManager manager = this.bleClient.deviceRegistry != null ? this.bleClient.deviceRegistry.find(device) : null;
            if (manager != null) manager.l();
            final GattManager manager1 = this.bleClient.deviceRegistry != null ? this.bleClient.deviceRegistry.find(device) : null;
            if (manager1 != null) manager1.b();
        }
    }
}
