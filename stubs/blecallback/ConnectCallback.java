// Stand-in for FastBle: BleGattCallback (obfuscated l2.a_2).
package blecallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import app.ble.model.BleDevice;
import bleexception.BaseBleException;

public abstract class ConnectCallback extends BluetoothGattCallback {
    public abstract void onStartConnect(BleDevice device);

    public abstract void onConnectFail(BleDevice device, BaseBleException exception);

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisconnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
