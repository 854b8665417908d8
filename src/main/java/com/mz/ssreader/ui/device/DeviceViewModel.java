/*
 * Tracks a reader's connection, scanning and calibration fetch for the device screen, and loads
 * the stored device list from the local database. The lifecycle hooks a and e attach and detach
 * this model's BLE listener on the shared connection manager. connectDevice stops any scan, marks
 * the model as connecting and asks the manager to connect. While a fetch is pending or running,
 * onReply walks it through successive replies (channel 2, then 3, then 1) and finally saves the
 * merged calibration. The pendingFetch and fetching flags gate onReply and showMessage, so once g
 * clears them, late replies and errors are dropped.
 */
package com.mz.ssreader.ui.device;

import android.os.Looper;

import app.ble.callback.ReaderCommand;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.ble.GattHandler;
import app.ble.callback.BleConnectionManager;
import app.ble.callback.StatusCmd;
import app.ble.callback.TextCmd;
import app.ble.callback.CaliModelCmd;
import app.check.BleConnectionCallback;
import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.db.device.DeviceDao;
import app.db.curve.DeviceQueryCallable;
import com.mz.ssreader.ui.common.BleScanCallback;
import app.device.listeners.DeviceCallbacks;
import app.error.ErrorInfo;
import app.export.AppUtils;
import app.handler.ResultHandler;
import app.ble.model.BleDevice;
import app.scan.BleScanner;

import com.google.gson.Gson;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.ble.BleViewModel;

import j7.c_2;
import j7.l0_2;

import java.util.ArrayList;
import java.util.Objects;

import m7.j_2;

import q1.v_2;

public class DeviceViewModel extends BleViewModel {
    public final b0_2 eventLiveData = new b0_2(1);
    public final MutableLiveData refreshing = new MutableLiveData(Boolean.FALSE);
    public final ArrayList pairedMacs = new ArrayList<>();
    public final MutableLiveData pairedDevices = new MutableLiveData();
    public final MutableLiveData scanning = new MutableLiveData(Boolean.FALSE);
    public final ArrayList deviceList = new ArrayList<>();
    public final MutableLiveData deviceListLive = new MutableLiveData(new ArrayList());
    /**
     * Runs on the main looper; resetState removes every pending callback and message from it.
     */
    public final GattHandler timeoutHandler = new GattHandler(this, Looper.getMainLooper(), 3);
    public final BleScanCallback scanCallback = new BleScanCallback(1, this);
    public final b0_2 commandEvents = new b0_2(1);
    public CaliModel calibration;
    public BleDevice device;
    public boolean connecting = false;
    /**
     * pendingFetch marks a fetch that is requested but not started, and the next reply turns it
     * into fetching. While both are false, onReply and showMessage return at once.
     */
    public boolean pendingFetch = false;
    public boolean fetching = false;
    /**
     * Address last passed to connectDevice; empty until then.
     */
    public String deviceMac = "";
    public final BleConnectionCallback bleListener = new BleConnectionCallback(this, 1);

    @Override
    public final void a(LifecycleOwner owner) {
        // The manager keeps a single callback field, so this assignment replaces any listener
        // registered before it.
        BleConnectionManager.getInstance().callback = bleListener;
    }

    @Override
    public final void e(LifecycleOwner owner) {
        // Detaches the listener so connection events stop reaching this model after this hook
        // runs.
        BleConnectionManager.getInstance().callback = null;
    }

    public final void connectDevice(String mac) {
        deviceMac = mac;
        // Stops any scan and drops pending timeout messages before the connect request goes out.
        resetState();
        connecting = true;
        setState(R.string.connecting);
        BleConnectionManager.getInstance().connect(mac);
    }

    public final void loadDevices() {
        DeviceDao deviceDao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
        // The query takes no bind arguments and returns every stored device, most recently updated
        // first.
        v_2 supportQuery = v_2.d(0, "SELECT `device`.`mac` AS `mac`, `device`.`update_time` AS `update_time`, `device`.`data` AS `data`, `device`.`name` AS `name` FROM device ORDER BY update_time DESC");
        DeviceQueryCallable callable = new DeviceQueryCallable(deviceDao, supportQuery, 1);
        l0_2 observable = new l0_2(1, new ResultHandler(11, callable));
        j_2 ioScheduler = r7.e_2.b;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The chained query uses the scheduler checked above, and its result goes to
        // DeviceCallbacks with selector 0.
        new c_2(3, new c_2(4, new k7.b_2(observable, ioScheduler, 1), ioScheduler), z6.b_2.a()).c(new DeviceCallbacks(this, 0));
    }

    /**
     * Clears every in-flight flag, so events arriving after this are ignored by onReply and
     * showMessage.
     */
    @Override
    public final void g(LifecycleOwner owner) {
        super.g(owner);
        clearDisposables();
        resetState();
        connecting = false;
        pendingFetch = false;
        fetching = false;
    }

    /**
     * Steps must arrive in order: the first event after connecting selects channel 2.
     * CaliModelCmd then sets the full calibration and selects 3. TextCmd overwrites brightness
     * and exposure and selects 1. Any other event saves.
     */
    @Override
    public final void onReply(ReaderCommand event) {
        // A pending fetch consumes this reply whatever its type; the reply's content is not read.
        if (pendingFetch) {
            pendingFetch = false;
            fetching = true;
            setState(R.string.fetching);
            selectChannel(2);
            return;
        }
        // Outside a fetch, every reply is dropped.
        if (!fetching) return;
        try {
            if (event instanceof CaliModelCmd) {
                // The reply text is parsed as JSON; malformed text makes Gson throw, and the catch
                // below ends the fetch.
                String json = ((CaliModelCmd) event).readString();
                boolean debug = DebugConfig.functionOpen;
                calibration = new Gson().fromJson(json, CaliModel.class);
                Objects.toString(calibration);
                selectChannel(3);
            } else if (event instanceof TextCmd) {
                String json = ((TextCmd) event).readText();
                boolean debug = DebugConfig.functionOpen;
                // Only brightness and exposure are taken from this second model; its other fields
                // are discarded.
                CaliModel model = new Gson().fromJson(json, CaliModel.class);
                Objects.toString(model);
                // Needs calibration set by an earlier CaliModelCmd; if it is null, the exception
                // is caught below and the fetch ends with an error.
                calibration.setBrightness(model.getBrightness());
                calibration.setExposure(model.getExposure());
                selectChannel(1);
            } else {
                // A StatusCmd also stores its parsed version on the manager before saving; any
                // other type saves directly.
                if (event instanceof StatusCmd) {
                    StatusCmd statusCmd = (StatusCmd) event;
                    statusCmd.parseStatus();
                    statusCmd.toString();
                    BleConnectionManager.getInstance().firmwareVersion = statusCmd.version;
                }
                // Saves under the device's name and address; fetching stays true until
                // DeviceCallbacks or showMessage clears it.
                DatabaseHolder.getInstance().saveCalibration(device.getName(), device.getMac(), calibration, new DeviceCallbacks(this, 1));
            }
        } catch (Exception e) {
            // The exception text is appended only when the debug flag is on; otherwise the user
            // sees the plain fetching error.
            showMessage(DebugConfig.functionOpen ? AppUtils.getStringSafe(R.string.fetching_error) + "\n" + e.getMessage() : AppUtils.getStringSafe(R.string.fetching_error));
        }
    }

    @Override
    public final void showMessage(String message) {
        // Returns unless a fetch is pending or running, so a second error after the first is not
        // reported.
        if (!pendingFetch && !fetching) return;
        pendingFetch = false;
        fetching = false;
        // Flags and state text are cleared before the error is posted, so observers see the fetch
        // already ended.
        clearStateValue();
        ErrorInfo error = ErrorInfo.create(device, message);
        commandEvents.k(error);
    }

    public final void refresh() {
        // Marks the list as refreshing before the reload starts.
        refreshing.k(Boolean.TRUE);
        loadDevices();
    }

    public final void resetState() {
        scanning.k(Boolean.FALSE);
        timeoutHandler.removeCallbacksAndMessages(null);
        // Stops the scanner only when its state equals 2.
        if (BleScanner.instance.state == 2) {
            BleScanner.instance.stopScan();
        }
    }
}
