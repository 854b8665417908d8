// Stand-in for FastBle: BleManager's singleton holder (obfuscated j2.a_2).
package bluetooth;

import app.ble.BleManager;

public final class BluetoothAdapterHolder {
    public static final BleManager instance = new BleManager();
}
