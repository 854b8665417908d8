/*
 * Sends Bluetooth connection events to one of four screen view models, picked by kind: 0 is
 * CheckViewModel, 1 DeviceViewModel, 2 RluViewModel, and any other value SelfCheckViewModel. Each
 * event is acted on only when its device MAC matches the model's target device, so events for
 * other devices are dropped. onConnectFail and onDisconnected clear the model's connecting flag
 * and publish an ErrorInfo while a connect is pending. After a connect, onDisconnected instead
 * checks the model's fetch flags. onConnectSuccess starts the first read and sets the flag that
 * onDisconnected later checks.
 */
package app.check;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import app.config.DebugConfig;
import app.error.ErrorInfo;
import app.ble.model.BleDevice;
import blecallback.ConnectCallback;
import bleexception.BaseBleException;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;
import com.mz.ssreader.ui.check.CheckViewModel;
import com.mz.ssreader.ui.device.DeviceViewModel;
import com.mz.ssreader.ui.rlu.RluViewModel;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

/**
 * The same instance serves every kind. model is cast to the class that matches kind on each
 * access, so a model of the wrong class for its kind fails with ClassCastException at the first
 * cast.
 */
public final class BleConnectionCallback extends ConnectCallback {

    /**
     * Selects the view model class and which of its fields are used: 0, 1, 2, or any other value
     * for the self-check model.
     */
    public final int kind;
    public final BleViewModel model;

    public BleConnectionCallback(BleViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    private void onConnectTimeout(BleDevice device) {
    }

    private void onConnectRetry(BleDevice device) {
    }

    private void onDisconnectRequest(BleDevice device) {
    }

    /**
     * Reports a failure only while the matching model still has its connecting flag set. This
     * means a failure after the connect was already settled is ignored. With
     * DebugConfig.functionOpen on, the message is the connect_failed string, a newline, then the
     * exception's toString; otherwise it is the string alone.
     */
    @Override
    public final void onConnectFail(BleDevice bleDevice, BaseBleException exception) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Self-check kind: it needs a non-null bleDevice, a matching MAC and
                    // isConnecting all true before it resets the state and hands the error to
                    // messageState.k.
                    if (((SelfCheckViewModel)model).bleDevice != null && TextUtils.equals(bleDevice.getMac(), ((SelfCheckViewModel)model).bleDevice.getMac()) && ((SelfCheckViewModel)model).isConnecting) {
                        ((SelfCheckViewModel)model).isConnecting = false;
                        ((SelfCheckViewModel)model).clearStateValue();
                        ((SelfCheckViewModel)model).messageState.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.connect_failed) + "\n" + exception) : AppUtils.getStringSafe(R.string.connect_failed)));
                    }
                } else {
                    if (((RluViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((RluViewModel)model).device.getMac()) && ((RluViewModel)model).connecting) {
                        ((RluViewModel)model).connecting = false;
                        ((RluViewModel)model).clearStateValue();
                        ((RluViewModel)model).resultLiveData.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.connect_failed) + "\n" + exception) : AppUtils.getStringSafe(R.string.connect_failed)));
                    }
                }
            } else {
                // Device kind compares against the stored deviceMac string rather than a device
                // object, so no null device check is needed before the comparison.
                if (TextUtils.equals(bleDevice.getMac(), ((DeviceViewModel)model).deviceMac)) {
                    if (((DeviceViewModel)model).connecting) {
                        ((DeviceViewModel)model).connecting = false;
                        ((DeviceViewModel)model).clearStateValue();
                        ((DeviceViewModel)model).commandEvents.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.connect_failed) + "\n" + exception) : AppUtils.getStringSafe(R.string.connect_failed)));
                    }
                }
            }
        } else {
            // Check kind: the MAC test and the connecting test are nested here, but together they
            // give the same condition as in the other branches.
            if (((CheckViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((CheckViewModel)model).device.getMac())) {
                if (((CheckViewModel)model).connecting) {
                    ((CheckViewModel)model).connecting = false;
                    ((CheckViewModel)model).clearStateValue();
                    ((CheckViewModel)model).resultEvent.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.connect_failed) + "\n" + exception) : AppUtils.getStringSafe(R.string.connect_failed)));
                }
            }
        }
    }

    /**
     * Clearing the connecting flag first means a later onConnectFail or disconnect for this device
     * no longer counts as a connect error.
     */
    @Override
    public final void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int requestDelay) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // A null bluetoothGatt goes straight to the model's fetch call. Otherwise a
                    // fetching flag is set before startReading, and onDisconnected checks that same flag to
                    // decide whether a later disconnect is an error.
                    if (((SelfCheckViewModel)model).bleDevice != null && TextUtils.equals(bleDevice.getMac(), ((SelfCheckViewModel)model).bleDevice.getMac()) && ((SelfCheckViewModel)model).isConnecting) {
                        ((SelfCheckViewModel)model).isConnecting = false;
                        // The debug toast shows the requestDelay value in milliseconds. For
                        // example, 350 gives the state_connected string followed by ": 350ms".
                        if (DebugConfig.functionOpen) {
                            AppUtils.showToastMessage(0, AppUtils.getStringSafe(R.string.state_connected) + ": " + requestDelay + "ms");
                        }
                        if (bluetoothGatt == null) {
                            ((SelfCheckViewModel)model).fetchCalibration(bleDevice);
                        } else {
                            ((SelfCheckViewModel)model).isFetchingVersion = true;
                            ((SelfCheckViewModel)model).setState(R.string.fetching);
                            ((SelfCheckViewModel)model).startReading();
                        }
                    }
                } else {
                    // Rlu kind follows the self-check pattern: a null gatt calls fetchCaliData
                    // directly, and otherwise pendingFetch is set before startReading so that
                    // onDisconnected can detect a disconnect in mid-read.
                    if (((RluViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((RluViewModel)model).device.getMac()) && ((RluViewModel)model).connecting) {
                        ((RluViewModel)model).connecting = false;
                        if (DebugConfig.functionOpen) {
                            AppUtils.showToastMessage(0, AppUtils.getStringSafe(R.string.state_connected) + ": " + requestDelay + "ms");
                        }
                        if (bluetoothGatt == null) {
                            ((RluViewModel)model).fetchCaliData(bleDevice);
                        } else {
                            ((RluViewModel)model).pendingFetch = true;
                            ((RluViewModel)model).setState(R.string.fetching);
                            ((RluViewModel)model).startReading();
                        }
                    }
                }
            } else {
                // Unlike the other kinds, the MAC match and the connecting flag are checked in a
                // single condition, and no null device check is needed because deviceMac is a
                // string.
                if (TextUtils.equals(bleDevice.getMac(), ((DeviceViewModel)model).deviceMac) && ((DeviceViewModel)model).connecting) {
                    ((DeviceViewModel)model).connecting = false;
                    if (DebugConfig.functionOpen) {
                        AppUtils.showToastMessage(0, AppUtils.getStringSafe(R.string.state_connected) + ": " + requestDelay + "ms");
                    }
                    // Here a null gatt also sets a flag, fetching, before selectChannel(2), so
                    // both paths are covered by the disconnect check in onDisconnected.
                    if (bluetoothGatt == null) {
                        ((DeviceViewModel)model).fetching = true;
                        ((DeviceViewModel)model).setState(R.string.fetching);
                        ((DeviceViewModel)model).selectChannel(2);
                    } else {
                        ((DeviceViewModel)model).pendingFetch = true;
                        ((DeviceViewModel)model).setState(R.string.fetching);
                        ((DeviceViewModel)model).startReading();
                    }
                }
            }
        } else {
            if (((CheckViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((CheckViewModel)model).device.getMac()) && ((CheckViewModel)model).connecting) {
                ((CheckViewModel)model).connecting = false;
                if (DebugConfig.functionOpen) {
                    AppUtils.showToastMessage(0, AppUtils.getStringSafe(R.string.state_connected) + ": " + requestDelay + "ms");
                }
                // Check kind: a null gatt goes to fetchSetting. Otherwise reloading is set, and it
                // is the first of the four flags that onDisconnected checks for this model.
                if (bluetoothGatt == null) {
                    ((CheckViewModel)model).fetchSetting(bleDevice);
                } else {
                    ((CheckViewModel)model).reloading = true;
                    ((CheckViewModel)model).setState(R.string.fetching);
                    ((CheckViewModel)model).startReading();
                }
            }
        }
    }

    /**
     * The int is shown to the user as a status code here, not as a delay. For example, 8 gives the
     * disconnected string followed by "\nstatus: 8" in debug builds.
     */
    @Override
    public final void onDisconnected(boolean z, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int requestDelay) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (((SelfCheckViewModel)model).bleDevice != null && TextUtils.equals(bleDevice.getMac(), ((SelfCheckViewModel)model).bleDevice.getMac())) {
                        // A disconnect while still connecting is reported the same way as a failed
                        // connect. After the connect, showError runs only if one of the four fetch
                        // flags is still set, so a disconnect while idle produces no message.
                        if (((SelfCheckViewModel)model).isConnecting) {
                            ((SelfCheckViewModel)model).isConnecting = false;
                            ((SelfCheckViewModel)model).clearStateValue();
                            ((SelfCheckViewModel)model).messageState.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.disconnected) + "\nstatus: " + requestDelay) : AppUtils.getStringSafe(R.string.disconnected)));
                        } else if (((SelfCheckViewModel)model).isFetchingVersion || ((SelfCheckViewModel)model).isFetchingDevice || ((SelfCheckViewModel)model).isFetchingCali || ((SelfCheckViewModel)model).isFetchingCurve) {
                            ((SelfCheckViewModel)model).showError(R.string.disconnected, "status: " + requestDelay);
                        }
                    }
                } else {
                    // Rlu kind: the fetch flags checked after the connect are pendingFetch,
                    // awaitingCaliFetch, awaitingCaliResult and awaitingExport.
                    if (((RluViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((RluViewModel)model).device.getMac())) {
                        if (((RluViewModel)model).connecting) {
                            ((RluViewModel)model).connecting = false;
                            ((RluViewModel)model).clearStateValue();
                            ((RluViewModel)model).resultLiveData.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.disconnected) + "\nstatus: " + requestDelay) : AppUtils.getStringSafe(R.string.disconnected)));
                        } else if (((RluViewModel)model).pendingFetch || ((RluViewModel)model).awaitingCaliFetch || ((RluViewModel)model).awaitingCaliResult || ((RluViewModel)model).awaitingExport) {
                            ((RluViewModel)model).showError(R.string.disconnected, "status: " + requestDelay);
                        }
                    }
                }
            } else {
                if (TextUtils.equals(bleDevice.getMac(), ((DeviceViewModel)model).deviceMac)) {
                    // Device kind checks only pendingFetch and fetching, the two flags that
                    // onConnectSuccess can set for this model.
                    if (((DeviceViewModel)model).connecting) {
                        ((DeviceViewModel)model).connecting = false;
                        ((DeviceViewModel)model).clearStateValue();
                        ((DeviceViewModel)model).commandEvents.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.disconnected) + "\nstatus: " + requestDelay) : AppUtils.getStringSafe(R.string.disconnected)));
                    } else if (((DeviceViewModel)model).pendingFetch || ((DeviceViewModel)model).fetching) {
                        ((DeviceViewModel)model).showError(R.string.disconnected, "status: " + requestDelay);
                    }
                }
            }
        } else {
            if (((CheckViewModel)model).device != null && TextUtils.equals(bleDevice.getMac(), ((CheckViewModel)model).device.getMac())) {
                // Check kind: reloading, fetchingSetting, calibrating and loadingCurve mark an
                // unfinished read step, and a disconnect during any of them is shown through
                // showError.
                if (((CheckViewModel)model).connecting) {
                    ((CheckViewModel)model).connecting = false;
                    ((CheckViewModel)model).clearStateValue();
                    ((CheckViewModel)model).resultEvent.k(ErrorInfo.create(bleDevice, DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.disconnected) + "\nstatus: " + requestDelay) : AppUtils.getStringSafe(R.string.disconnected)));
                } else if (((CheckViewModel)model).reloading || ((CheckViewModel)model).fetchingSetting || ((CheckViewModel)model).calibrating || ((CheckViewModel)model).loadingCurve) {
                    ((CheckViewModel)model).showError(R.string.disconnected, "status: " + requestDelay);
                }
            }
        }
    }

    /**
     * Only the device kind acts on the start of a connect. It stores the BleDevice object on the
     * model when its MAC matches deviceMac, and the other kinds ignore this event.
     */
    @Override
    public final void onStartConnect(BleDevice bleDevice) {
        if (kind == 1) {
            if (TextUtils.equals(bleDevice.getMac(), ((DeviceViewModel)model).deviceMac)) {
                ((DeviceViewModel)model).device = bleDevice;
            }
        }
    }
}
