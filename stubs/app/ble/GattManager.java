// Stand-in for FastBle: BleBluetooth, one GATT link (obfuscated app.ble.c_2).
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.t_2;

import app.ble.model.BleDevice;
import app.db.curve.GattConnector;
import app.handler.BleDeviceRegistry;
import blecallback.ConnectCallback;
import bleexception.BleException;
import bluetooth.BluetoothAdapterHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects to one device, discovers its services and routes GATT results to the callbacks that the
 * connectors registered: notify callbacks by characteristic UUID in notifyCache, write callbacks in
 * writeCache, the MTU callback in session.
 */
public class GattManager {
    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_FAILURE = 3;
    private static final int STATE_DISCONNECT = 4;

    public final BleDevice bleDevice;
    public final HashMap<String, t_2> notifyCache = new HashMap<>();
    public final HashMap<String, t_2> writeCache = new HashMap<>();
    public t_2 session;
    public BluetoothGatt gatt;

    private final GattHandler handler = new GattHandler(this, Looper.getMainLooper(), 0);
    private ConnectCallback connectCallback;
    private int state = STATE_IDLE;
    private int retryCount;
    private boolean activeDisconnect;

    public GattManager(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public GattConnector newRequest() {
        return new GattConnector(this);
    }

    /**
     * The device argument is ignored: this stub always connects its own bleDevice, with
     * autoConnect false and LE transport, while FastBle connects the device it is given.
     */
    public synchronized BluetoothGatt connect(BleDevice device, ConnectCallback callback) {
        connectCallback = callback;
        retryCount = 0;
        return openGatt();
    }

    private synchronized BluetoothGatt openGatt() {
        state = STATE_CONNECTING;
        activeDisconnect = false;
        connectCallback.onStartConnect(bleDevice);
        gatt = bleDevice.device.connectGatt(BluetoothAdapterHolder.instance.context, false, gattCallback,
                BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            state = STATE_FAILURE;
            registry().removeConnecting(this);
            connectCallback.onConnectFail(bleDevice, new BleException("GATT connect exception occurred!"));
            return null;
        }
        handler.sendEmptyMessageDelayed(GattHandler.MSG_CONNECT_OVER_TIME, BluetoothAdapterHolder.instance.connectTimeout);
        return gatt;
    }

    /** Clears the characteristic callbacks (FastBle clearCharacterCallback). */
    public synchronized void l() {
        notifyCache.clear();
        writeCache.clear();
        session = null;
    }

    /** Disconnects on request of the app (FastBle disconnect). */
    public synchronized void b() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Unlike FastBle's destroy, this stub does not refresh the GATT cache before closing and does
     * not clear connectCallback.
     */
    public synchronized void destroy() {
        state = STATE_IDLE;
        closeGatt();
        l();
        handler.removeCallbacksAndMessages(null);
    }

    private void closeGatt() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    private static BleDeviceRegistry registry() {
        return BluetoothAdapterHolder.instance.deviceRegistry;
    }

    private void post(Handler target, int what, t_2 callback, int status, byte[] value, int intValue) {
        Message message = target.obtainMessage(what, callback);
        Bundle data = new Bundle();
        data.putInt(GattHandler.KEY_STATUS, status);
        if (value != null) {
            data.putByteArray(GattHandler.KEY_VALUE, value);
        } else {
            data.putInt(GattHandler.KEY_VALUE, intValue);
        }
        message.setData(data);
        target.sendMessage(message);
    }

    /** Posts a result to each callback registered in the cache for the characteristic uuid. */
    private synchronized void dispatch(Map<String, t_2> cache, String uuid, int what, int status, byte[] value) {
        for (Map.Entry<String, t_2> entry : cache.entrySet()) {
            t_2 callback = entry.getValue();
            if (uuid.equalsIgnoreCase(entry.getKey()) && callback.handler != null) {
                post(callback.handler, what, callback, status, value, 0);
            }
        }
    }

    void handleConnectMessage(Message msg) {
        switch (msg.what) {
            case GattHandler.MSG_CONNECT_FAIL:
                closeGatt();
                if (retryCount < BluetoothAdapterHolder.instance.reconnectCount) {
                    retryCount++;
                    handler.sendEmptyMessageDelayed(GattHandler.MSG_RECONNECT, BluetoothAdapterHolder.instance.reconnectInterval);
                } else {
                    state = STATE_FAILURE;
                    registry().removeConnecting(this);
                    connectCallback.onConnectFail(bleDevice, GattHandler.gattError(msg.arg1));
                }
                break;
            case GattHandler.MSG_DISCONNECTED:
                state = STATE_DISCONNECT;
                registry().removeConnecting(this);
                registry().remove(this);
                closeGatt();
                l();
                handler.removeCallbacksAndMessages(null);
                connectCallback.onDisconnected(activeDisconnect, bleDevice, gatt, msg.arg1);
                break;
            case GattHandler.MSG_RECONNECT:
                openGatt();
                break;
            case GattHandler.MSG_DISCOVER_SERVICES:
                if (gatt == null || !gatt.discoverServices()) {
                    handler.sendEmptyMessage(GattHandler.MSG_DISCOVER_FAIL);
                }
                break;
            case GattHandler.MSG_DISCOVER_FAIL:
                closeGatt();
                state = STATE_FAILURE;
                registry().removeConnecting(this);
                connectCallback.onConnectFail(bleDevice, new BleException("GATT discover services exception occurred!"));
                break;
            case GattHandler.MSG_DISCOVER_SUCCESS:
                state = STATE_CONNECTED;
                activeDisconnect = false;
                registry().removeConnecting(this);
                registry().addConnected(this);
                connectCallback.onConnectSuccess(bleDevice, gatt, msg.arg1);
                break;
            case GattHandler.MSG_CONNECT_OVER_TIME:
                closeGatt();
                state = STATE_FAILURE;
                registry().removeConnecting(this);
                connectCallback.onConnectFail(bleDevice, GattHandler.timeout());
                break;
            default:
                break;
        }
    }

    /**
     * This stub does not override the read or RSSI callbacks, and it routes characteristic changes
     * and descriptor writes only to notify callbacks, whereas FastBle's BleBluetooth also routes
     * them to its read, RSSI and indicate callbacks.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            gatt = g;
            handler.removeMessages(GattHandler.MSG_CONNECT_OVER_TIME);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Discovery starts at once in this stub, while FastBle's BleBluetooth first waits
                // 500 ms.
                handler.sendEmptyMessage(GattHandler.MSG_DISCOVER_SERVICES);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (state == STATE_CONNECTING) {
                    handler.sendMessage(handler.obtainMessage(GattHandler.MSG_CONNECT_FAIL, status, 0));
                } else if (state == STATE_CONNECTED) {
                    handler.sendMessage(handler.obtainMessage(GattHandler.MSG_DISCONNECTED, status, 0));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            gatt = g;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                handler.sendMessage(handler.obtainMessage(GattHandler.MSG_DISCOVER_SUCCESS, status, 0));
            } else {
                handler.sendEmptyMessage(GattHandler.MSG_DISCOVER_FAIL);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            dispatch(notifyCache, characteristic.getUuid().toString(), GattHandler.MSG_NOTIFY_DATA_CHANGE, 0, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            dispatch(notifyCache, descriptor.getCharacteristic().getUuid().toString(), GattHandler.MSG_NOTIFY_RESULT, status, null);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            dispatch(writeCache, characteristic.getUuid().toString(), GattHandler.MSG_WRITE_RESULT, status, characteristic.getValue());
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            t_2 callback;
            synchronized (GattManager.this) {
                callback = session;
            }
            if (callback != null && callback.handler != null) {
                post(callback.handler, GattHandler.MSG_SET_MTU_RESULT, callback, status, null, mtu);
            }
        }
    };
}
