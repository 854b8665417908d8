/*
 * Drives the self check over Bluetooth by taking BleConnectionManager's single callback slot while
 * its owner is registered and by reading the manager's shared firmwareVersion. fetchCalibration
 * either asks the device for its status on channel 1, when no version is stored yet, or queries
 * saved calibration for the device's MAC from the database. onReply then advances the sequence: it
 * stores the firmware version, parses and saves a two-part calibration model, or processes curve
 * data on a scheduler before SelfCheckViewModelCallbacks receives it. A failure goes through
 * showMessage, which stops the sequence and posts an ErrorInfo to messageState for
 * SelfCheckActivity.
 */
package com.mz.ssreader.ui.selfcheck;

import a7.l_2;

import app.ble.callback.ReaderCommand;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ble.callback.BleConnectionManager;
import app.ble.callback.StatusCmd;
import app.ble.callback.TextCmd;
import app.ble.callback.CaliModelCmd;
import app.config.DebugConfig;
import app.db.device.DeviceDao;
import app.db.DatabaseHolder;
import app.check.BleConnectionCallback;
import app.error.ErrorInfo;
import app.selfcheck.SelfCheckViewModelCallbacks;
import app.export.AppUtils;

import com.google.gson.Gson;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.ble.BleViewModel;
import com.mz.ssreader.ui.curve.CurveActionListener;
import com.mz.ssreader.ui.curve.CalibrationResultObserver;

import j7.c_2;
import j7.l0_2;
import app.ble.model.BleDevice;
import m7.j_2;

import java.util.Objects;

/**
 * Tracks which request is in flight with boolean flags. Replies from the Bluetooth callback are
 * routed by these flags in onReply. The expected order is version or device, then
 * calibration, then curve.
 */
public class SelfCheckViewModel extends BleViewModel {
    
    // 连接结果
    public final b0_2 connectionState = new b0_2(1);
    // 消息提示
    public final b0_2 messageState = new b0_2(1);
    // 产品类型
    public final MutableLiveData productTypeLiveData = new MutableLiveData();
    // T线数量
    public final MutableLiveData lineCountLiveData = new MutableLiveData();
    // 图表状态
    public final MutableLiveData chartState = new MutableLiveData(null);
    // 设备连接中
    public boolean isConnecting = false;
    // 获取版本中
    public boolean isFetchingVersion = false;
    // 获取设备中
    public boolean isFetchingDevice = false;
    // 获取标定中
    public boolean isFetchingCali = false;
    // 获取曲线中
    public boolean isFetchingCurve = false;
    // 当前设备
    public BleDevice bleDevice;
    // 标定数据
    public CaliData caliData;
    // 校准系数
    public CaliModel caliModel;
    // 蓝牙回调
    public final BleConnectionCallback bleCallback = new BleConnectionCallback(this, 3);

    /**
     * Assignment replaces any callback the manager held before; e resets the slot to null.
     */
    @Override
    public final void a(LifecycleOwner owner) {
        // 设置蓝牙服务回调
        BleConnectionManager.getInstance().callback = this.bleCallback;
    }

    @Override
    public final void e(LifecycleOwner owner) {
        // 去除蓝牙服务回调
        BleConnectionManager.getInstance().callback = null;
    }

    /**
     * Resets every flag so late replies are ignored by showMessage and onReply.
     */
    @Override
    public final void g(LifecycleOwner owner) {
        super.g(owner);
        clearDisposables();
        // isConnecting is reset here too, unlike in showMessage.
        isConnecting = false;
        isFetchingVersion = false;
        isFetchingDevice = false;
        isFetchingCali = false;
        isFetchingCurve = false;
    }

    /**
     * 检查结果错误提示
     */
    @Override
    public final void showMessage(String message) {
        // isConnecting is not part of this check, so an error that arrives while only a connection
        // is pending is dropped here.
        if (!isFetchingVersion && !isFetchingDevice && !isFetchingCali && !isFetchingCurve) {
            return;
        }
        isFetchingVersion = false;
        isFetchingDevice = false;
        isFetchingCali = false;
        isFetchingCurve = false;
        clearStateValue();
        ErrorInfo errorInfo = ErrorInfo.create(bleDevice, message);
        messageState.k(errorInfo);
    }

    /**
     * 检查结果完成提示
     */
    @Override
    public final void onReply(ReaderCommand reply) {
        // The reply's content is not read in this branch; the flag is cleared and calibration is
        // requested next.
        if (isFetchingVersion) {
            isFetchingVersion = false;
            // 查询标定数据
            fetchCalibration(bleDevice);
            return;
        }
        if (isFetchingDevice) {
            // A reply that is not a StatusCmd fails the cast and, like a parse error, lands in the
            // catch, which reports through showMessage and clears every flag.
            try {
                StatusCmd statusCmd = (StatusCmd) reply;
                statusCmd.parseStatus();
                // 保存设备返回的版本，再查询标定数据
                BleConnectionManager.getInstance().firmwareVersion = statusCmd.version;
                statusCmd.toString();
                // isFetchingDevice is cleared first because fetchCalibration sets it again only
                // when the stored version is still null; a non-null statusCmd.version sends it to
                // the database lookup instead.
                isFetchingDevice = false;
                fetchCalibration(bleDevice);
                return;
            } catch (Exception exception) {
                // In debug mode the exception text is appended on a new line after the localized
                // message.
                if (DebugConfig.functionOpen) {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error) +
                            "\n" + exception.getMessage());
                } else {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error));
                }
            }
        } else if (isFetchingCali) {
            try {
                // Two-stage reply. A CaliModelCmd creates caliModel and requests channel 3. A
                // later TextCmd merges its extra data into that model and saves it.
                if (reply instanceof CaliModelCmd) {
                    String json = ((CaliModelCmd) reply).readString();
                    caliModel = new Gson().fromJson(json, CaliModel.class);
                    Objects.toString(caliModel);
                    // Requesting channel 3 leaves isFetchingCali set, so the follow-up TextCmd is
                    // routed back to this branch.
                    selectChannel(3);
                } else {
                    //解析数据并保存标定数据
                    String json = ((TextCmd) reply).readText();
                    CaliModel recvModel = new Gson().fromJson(json, CaliModel.class);
                    Objects.toString(recvModel);
                    // caliModel is still null here if no CaliModelCmd came first, and setItems
                    // then throws into the catch. Only items and params come from this second
                    // reply; every other field keeps the value parsed from the first.
                    caliModel.setItems(recvModel.getItems());
                    caliModel.setParams(recvModel.getParams());
                    // isFetchingCali is not cleared in this branch; the model is saved with the
                    // device's name and MAC, and SelfCheckViewModelCallbacks index 1 receives the
                    // outcome.
                    DatabaseHolder.getInstance().saveCalibration(bleDevice.getName(), bleDevice.getMac(), caliModel, new SelfCheckViewModelCallbacks(this, 1));
                }
            } catch (Exception exception) {
                if (DebugConfig.functionOpen) {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error) +
                            "\n" + exception.getMessage());
                } else {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error));
                }
            }

        } else if (isFetchingCurve) {
            // The reply is wrapped with CurveActionListener index 4 and run through the scheduler
            // from r7.e_2.b for both subscription and observation, then moved to the scheduler
            // from z6.b_2.a() before SelfCheckViewModelCallbacks index 0 gets the result;
            // isFetchingCurve stays set for that callback.
            CurveActionListener curveAction = new CurveActionListener(4, this, reply);
            l0_2 observable = new l0_2(1, curveAction);
            j_2 scheduler = r7.e_2.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            k7.b_2 subscribeOn = new k7.b_2(observable, scheduler, 1);
            c_2 observeOn = new c_2(4, subscribeOn, scheduler);
            l_2 mainThread = z6.b_2.a();
            new c_2(3, observeOn, mainThread).c(new SelfCheckViewModelCallbacks(this, 0));// 回调结果
        }
    }

    /**
     * 连接设备
     */
    public final void connectDevice(BleDevice bleDevice) {
        // bleDevice must be non-null since its MAC is read at once; showMessage builds its
        // ErrorInfo from this field.
        this.bleDevice = bleDevice;
        isConnecting = true;
        setState(R.string.connecting);
        BleConnectionManager.getInstance().connect(this.bleDevice.getMac());
    }

    /**
     * 设置产品类型
     */
    public final void setProductType(int productIndex) {
        // Maps the product index to the product type: 0 to 0, 1 to 1, 2 to 5, anything else to -1.
        LiveData liveData = productTypeLiveData;
        if (productIndex == 0) {
            liveData.k(0);
        } else if (productIndex == 1) {
            liveData.k(1);
        } else if (productIndex == 2) {
            liveData.k(5);
        } else {
            liveData.k(-1);
        }
    }

    /**
     * 获取标定数据
     */
    public final void fetchCalibration(BleDevice bleDevice) {
        // A null stored version means the firmware is first read over channel 1. Otherwise saved
        // calibration is looked up by b() and the version is passed to CalibrationResultObserver.
        this.bleDevice = bleDevice;
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        String version = bleManager.firmwareVersion;
        if (version == null) {
            //去设备固件读取版本
            isFetchingDevice = true;
            setState(R.string.fetching);
            selectChannel(1);
        } else {
            // This path sets no fetch flag; through the same scheduler chain as the curve branch,
            // the database result goes to CalibrationResultObserver index 2 together with the
            // stored version.
            l0_2 observable = ((DeviceDao) DatabaseHolder.getInstance().deviceDao).queryByMac(this.bleDevice.getMac());
            j_2 scheduler = r7.e_2.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            k7.b_2 subscribeOn = new k7.b_2(observable, scheduler, 1);
            c_2 observeOn = new c_2(4, subscribeOn, scheduler);
            l_2 mainThread = z6.b_2.a();
            new c_2(3, observeOn, mainThread).c(new CalibrationResultObserver(this, version, 2));

        }
    }
}
