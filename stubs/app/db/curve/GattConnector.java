// Stand-in for FastBle: BleConnector, one GATT operation on a connected link.
package app.db.curve;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import androidx.recyclerview.widget.t_2;

import app.ble.GattHandler;
import app.ble.GattManager;
import bleexception.BleException;

import java.util.UUID;

public class GattConnector {
    /** Write time-out in ms (FastBle's default operate time). */
    private static final long OPERATE_TIMEOUT = 5000L;

    public final GattHandler handler;
    public final GattManager bluetooth;
    public final BluetoothGatt gatt;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic characteristic;

    public GattConnector(GattManager bluetooth) {
        this.bluetooth = bluetooth;
        this.gatt = bluetooth.gatt;
        this.handler = new GattHandler(this, Looper.getMainLooper(), 1);
    }

    public GattConnector withUuids(String serviceUuid, String characteristicUuid) {
        if (gatt != null && serviceUuid != null) {
            service = gatt.getService(UUID.fromString(serviceUuid));
        }
        if (service != null && characteristicUuid != null) {
            characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
        }
        return this;
    }

    public void clearNotifyTimeout() {
        handler.removeMessages(GattHandler.MSG_NOTIFY_START);
    }

    @SuppressWarnings("deprecation")
    public void writeCharacteristic(byte[] data, t_2 callback, String uuid) {
        if (data == null || data.length == 0) {
            callback.onWriteError(new BleException("the data to be written is empty"));
            return;
        }
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (gatt == null || characteristic == null || (characteristic.getProperties() & writable) == 0) {
            callback.onWriteError(new BleException("this characteristic not support write!"));
            return;
        }
        if (!characteristic.setValue(data)) {
            callback.onWriteError(new BleException("Updates the locally stored value of this characteristic fail"));
            return;
        }
        callback.handler = handler;
        synchronized (bluetooth) {
            bluetooth.writeCache.put(uuid, callback);
        }
        // The 5000 ms time-out is fixed in this stub, while FastBle reads the operate time-out
        // configured on BleManager.
        handler.sendMessageDelayed(handler.obtainMessage(GattHandler.MSG_WRITE_START, callback), OPERATE_TIMEOUT);
        if (!gatt.writeCharacteristic(characteristic)) {
            handler.removeMessages(GattHandler.MSG_WRITE_START);
            callback.onWriteError(new BleException("gatt writeCharacteristic fail"));
        }
    }
}
