/*
 * Runs one of two GATT setup steps for a view model's device when accept is called: type 0 turns
 * on notifications for characteristic fff1 of service fff0, and any other type requests a 512-byte
 * MTU. Each path finds the device's GattManager in the BleManager registry and builds a request
 * from it. It then registers the view model's callback, arms a 5000 ms timeout message on the
 * request's handler, and issues the Bluetooth call. When a step fails at once, the path cancels
 * the timeout and reports the failure to the callback.
 */
package app.ble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Message;

import com.mz.ssreader.ble.BleViewModel;

import d7.ClickAction;
import app.ble.GattHandler;
import app.ble.GattManager;
import app.db.curve.GattConnector;
import app.ble.BleManager;
import bluetooth.BluetoothAdapterHolder;
import app.ble.model.BleDevice;
import bleexception.BleException;

import java.util.UUID;

public final class GattSetupConsumer implements ClickAction {
    public final int type;
    public final BleViewModel viewModel;
    public final BleDevice device;

    public GattSetupConsumer(BleViewModel vm, BleDevice dev, int type) {
        this.type = type;
        this.viewModel = vm;
        this.device = dev;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                enableNotify(o);
                return;
            default:
                Long tick = (Long) o;
                BleViewModel vm = viewModel;
                BleDevice dev = device;
                BleManager ble = vm.bleClient;
                MtuFailureHandler cb = vm.mtuCallback;
                // A missing callback throws before any Bluetooth work starts.
                if (cb == null) throw new IllegalArgumentException("BleMtuChangedCallback can not be Null!");
                GattManager mgr = ble.deviceRegistry.find(dev);
                if (mgr == null) {
                    cb.reportMtuFailure(new BleException("This device is not connected!"));
                    return;
                }
                GattConnector req = mgr.newRequest();
                ((GattHandler) req.handler).removeMessages(97);
                cb.handler = (GattHandler) req.handler;
                GattManager m = (GattManager) req.bluetooth;
                synchronized (m) {
                    m.session = cb;
                }
                Handler h = (GattHandler) req.handler;
                Message msg = h.obtainMessage(97, cb);
                BleManager holder = BluetoothAdapterHolder.instance;
                // Message 97 carries the callback and is delivered after 5000 ms unless it is
                // removed first.
                h.sendMessageDelayed(msg, 5000);
                // The request asks for 512 bytes, the same value BleConnectionManager sets as the
                // split write size. A false result means the request did not start, so the timeout
                // is withdrawn.
                if (!((BluetoothGatt) req.gatt).requestMtu(512)) {
                    ((GattHandler) req.handler).removeMessages(97);
                    cb.reportMtuFailure(new BleException("gatt requestMtu fail"));
                    return;
                }
                return;
        }
    }

    private void enableNotify(final Object o) {
        final BleViewModel vm = viewModel;
        final BleDevice dev = device;
        Long tick = (Long) o;
        final BleManager ble = vm.bleClient;
        final NotifyFailureHandler cb = vm.notifyCallback;
        if (cb == null) throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        final GattManager mgr = ble.deviceRegistry.find(dev);
        if (mgr == null) {
            cb.reportNotifyFailure(new BleException("This device not connect!"));
            return;
        }
        GattConnector req = mgr.newRequest();
        // The request is pointed at service fff0 and characteristic fff1 before that
        // characteristic is checked.
        req.withUuids("0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb");
        BluetoothGattCharacteristic chr = (BluetoothGattCharacteristic) req.characteristic;
        // 0x10 is PROPERTY_NOTIFY
        if (chr == null || (chr.getProperties() & 16) == 0) {
            cb.reportNotifyFailure(new BleException("this characteristic not support notify!"));
            return;
        }
        // A timeout left from an earlier notify request is cleared before a new one is armed.
        req.clearNotifyTimeout();
        cb.key = "0000fff1-0000-1000-8000-00805f9b34fb";
        cb.handler = (GattHandler) req.handler;
        GattManager m = (GattManager) req.bluetooth;
        synchronized (m) {
            // The callback is stored in notifyCache under the characteristic UUID, the same key
            // that is stored in cb.key.
            m.notifyCache.put("0000fff1-0000-1000-8000-00805f9b34fb", cb);
        }
        Handler h = (GattHandler) req.handler;
        Message msg = h.obtainMessage(17, cb);
        BleManager holder = BluetoothAdapterHolder.instance;
        // Message 17 is the notify timeout and is armed before any Bluetooth call is made. Every
        // failure path below clears it before it reports the failure.
        h.sendMessageDelayed(msg, 5000);
        BluetoothGatt bt = (BluetoothGatt) req.gatt;
        BluetoothGattCharacteristic declared = (BluetoothGattCharacteristic) req.characteristic;
        if (bt == null || declared == null) {
            req.clearNotifyTimeout();
            cb.reportNotifyFailure(new BleException("gatt or characteristic equal null"));
            return;
        }
        // This call only turns on delivery of notifications on this device.
        boolean ok = bt.setCharacteristicNotification(declared, true);
        if (!ok) {
            req.clearNotifyTimeout();
            cb.reportNotifyFailure(new BleException("gatt setCharacteristicNotification fail"));
            return;
        }
        // Descriptor 0x2902 is the standard Client Characteristic Configuration descriptor.
        // Writing ENABLE_NOTIFICATION_VALUE to it asks the remote device to start sending
        // notifications.
        BluetoothGattDescriptor desc = declared.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (desc == null) {
            req.clearNotifyTimeout();
            cb.reportNotifyFailure(new BleException("descriptor equals null"));
            return;
        }
        desc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // Only an immediate rejection is handled here. The result of the write arrives later,
        // through the GATT callback.
        boolean wrote = bt.writeDescriptor(desc);
        if (!wrote) {
            req.clearNotifyTimeout();
            cb.reportNotifyFailure(new BleException("gatt writeDescriptor fail"));
        }
    }
}
