// Stand-in for FastBle: the Handlers of BleBluetooth, BleConnector and SplitWriter, merged by kind (also named app.ble.TimeoutHandler).
package app.ble;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.t_2;

import bleexception.BaseBleException;

/**
 * kind 0 runs the connection steps of a GattManager, kind 1 delivers GATT operation results and
 * time-outs to their callbacks, kind 2 sends the next chunk of a WriteQueue; any other kind handles
 * no message.
 */
public class GattHandler extends Handler {
    public static final int MSG_CONNECT_FAIL = 0x01;
    public static final int MSG_DISCONNECTED = 0x02;
    public static final int MSG_RECONNECT = 0x03;
    public static final int MSG_DISCOVER_SERVICES = 0x04;
    public static final int MSG_DISCOVER_FAIL = 0x05;
    public static final int MSG_DISCOVER_SUCCESS = 0x06;
    public static final int MSG_CONNECT_OVER_TIME = 0x07;
    public static final int MSG_NOTIFY_START = 0x11;
    public static final int MSG_NOTIFY_RESULT = 0x12;
    public static final int MSG_NOTIFY_DATA_CHANGE = 0x13;
    public static final int MSG_WRITE_START = 0x31;
    public static final int MSG_WRITE_RESULT = 0x32;
    public static final int MSG_SPLIT_WRITE_NEXT = 0x51;
    public static final int MSG_SET_MTU_START = 0x61;
    public static final int MSG_SET_MTU_RESULT = 0x62;

    public static final String KEY_STATUS = "status";
    public static final String KEY_VALUE = "value";

    public final Object owner;
    public final int kind;

    public GattHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                ((GattManager) owner).handleConnectMessage(msg);
                break;
            case 1:
                handleOperation(msg);
                break;
            case 2:
                if (msg.what == MSG_SPLIT_WRITE_NEXT) {
                    ((WriteQueue) owner).processNext();
                }
                break;
            default:
                break;
        }
    }

    private void handleOperation(Message msg) {
        t_2 callback = (t_2) msg.obj;
        Bundle data = msg.getData();
        int status = data.getInt(KEY_STATUS);
        switch (msg.what) {
            case MSG_NOTIFY_START:
                callback.reportNotifyFailure(timeout());
                break;
            case MSG_NOTIFY_RESULT:
                removeMessages(MSG_NOTIFY_START);
                if (status == 0) {
                    callback.onNotifySuccess();
                } else {
                    callback.reportNotifyFailure(gattError(status));
                }
                break;
            case MSG_NOTIFY_DATA_CHANGE:
                callback.onCharacteristicChanged(data.getByteArray(KEY_VALUE));
                break;
            case MSG_WRITE_START:
                callback.onWriteError(timeout());
                break;
            case MSG_WRITE_RESULT:
                removeMessages(MSG_WRITE_START);
                if (status == 0) {
                    callback.onWriteSuccess(1, 1, data.getByteArray(KEY_VALUE));
                } else {
                    callback.onWriteError(gattError(status));
                }
                break;
            case MSG_SET_MTU_START:
                callback.reportMtuFailure(timeout());
                break;
            case MSG_SET_MTU_RESULT:
                removeMessages(MSG_SET_MTU_START);
                if (status == 0) {
                    callback.onMtuChanged(data.getInt(KEY_VALUE));
                } else {
                    callback.reportMtuFailure(gattError(status));
                }
                break;
            // Indicate, read and RSSI results, which FastBle's BleConnector handler also delivers
            // to their callbacks, have no case in this stub and are dropped.
            default:
                break;
        }
    }

    static BaseBleException timeout() {
        return new BaseBleException(BaseBleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }

    static BaseBleException gattError(int status) {
        return new BaseBleException(BaseBleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status: " + status);
    }
}
