// Stand-in for FastBle: BleBaseCallback, with the notify/MTU/write callback methods of its subclasses.
package androidx.recyclerview.widget;

import android.os.Handler;

import bleexception.BaseBleException;

/**
 * Base of the GATT operation callbacks. The connector stores the handler that delivers results;
 * subclasses override the callbacks of their operation.
 */
public class t_2 {
    /** The characteristic key (the app sets it; the links here key callbacks by their cache entry). */
    public String key;
    public Handler handler;

    public t_2(int a, int b) {
    }

    public void onNotifySuccess() {
    }

    public void reportNotifyFailure(BaseBleException exception) {
    }

    public void onCharacteristicChanged(byte[] data) {
    }

    public void onMtuChanged(int mtu) {
    }

    public void reportMtuFailure(BaseBleException exception) {
    }

    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteError(BaseBleException exception) {
    }
}
