/*
 * Drives a screen that works with a BLE reader: it loads a device, fetches its calibration model,
 * collects test results into a report and exports the selected ones. The constructor looks up a
 * device in the local database. From then on, the boolean flags record which reply is expected,
 * and onReply and showMessage branch on them. A calibration fetch may first ask for device status
 * on channel 1, then receive a CaliModelCmd and a TextCmd, and the merged model is saved to the
 * database. Database and export work is subscribed on the scheduler e_2.b and observed on the one
 * from z6.b_2.a(), with results handed to the callback objects.
 */
package com.mz.ssreader.ui.rlu;

import a7.l_2;
import a7.m_2;

import android.os.Environment;
import android.text.TextUtils;

import app.ble.callback.ReaderCommand;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.handler.ResultHandler;
import app.ble.callback.BleConnectionManager;
import app.ble.callback.StatusCmd;
import app.ble.callback.TextCmd;
import app.ble.callback.CaliModelCmd;
import app.check.BleConnectionCallback;
import app.db.curve.DeviceQueryCallable;
import app.db.device.DeviceDao;
import app.db.DatabaseHolder;
import app.records.ExportCallback;
import app.records.RluExportTask;
import app.error.ErrorInfo;
import model.MeasureResult;
import app.rlu.RluCalibrationFunction;
import app.rlu.RluEventHandler;
import app.export.AppUtils;
import app.export.ExportUtils;

import com.google.gson.Gson;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.ble.BleViewModel;
import com.mz.ssreader.ui.curve.CurveActionListener;
import com.mz.ssreader.ui.curve.CalibrationResultObserver;

import j7.c_2;
import j7.l0_2;
import m7.j_2;
import app.ble.model.BleDevice;
import q1.v_2;
import r7.e_2;
import t7.f;

import app.config.DebugConfig;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RluViewModel extends BleViewModel {
    public final b0_2 progressLiveData = new b0_2(1);
    public boolean progressVisible = false;
    public final MutableLiveData curveLiveData = new MutableLiveData();
    public final b0_2 resultLiveData = new b0_2(1);
    /**
     * Device that requests, errors and the calibration save refer to; set by connect and
     * fetchCaliData and read by showMessage when it builds an ErrorInfo.
     */
    public BleDevice device;
    public CaliModel caliModel;
    // Request state flags, each waiting for a specific device reply
    public boolean connecting = false;
    /**
     * When set, the next reply of any type is ignored in content and only starts fetchCaliData;
     * onReply checks it first.
     */
    public boolean pendingFetch = false;
    /**
     * Set by fetchCaliData while no firmware version is known; the reply is then read as a
     * StatusCmd.
     */
    public boolean awaitingCaliFetch = false;
    /**
     * Covers both steps of the calibration download, the CaliModelCmd reply and the TextCmd reply
     * that follows.
     */
    public boolean awaitingCaliResult = false;
    /**
     * Cleared by generateReport once enough tests are in, or by showMessage on error; onReply
     * checks it last, so each earlier flag takes precedence.
     */
    public boolean awaitingExport = false;
    public final MutableLiveData testsLiveData = new MutableLiveData();
    public final MutableLiveData summaryLiveData = new MutableLiveData();
    public final MutableLiveData productTypeLiveData = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData titleLiveData = new MutableLiveData("test");
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData countInputLiveData = new MutableLiveData("1");
    /**
     * Built by m0_2.f from productTypeLiveData with RluCalibrationFunction(this, 0);
     * caliDataLiveData below takes this one as its source, so the two form a chain.
     */
    public final MutableLiveData lineCountLiveData = m0_2.f(productTypeLiveData, new RluCalibrationFunction(this, 0));
    public final MutableLiveData toggleLiveData = new MutableLiveData(Boolean.FALSE);
    public final b0_2 caliDataLiveData = m0_2.f(lineCountLiveData, new RluCalibrationFunction(this, 1));
    public CaliData caliData;
    public final BleConnectionCallback deviceChangeCallback = new BleConnectionCallback(this, 2);
    /**
     * What exportData requires to be non-empty; generateReport appends every collected test to it
     * each time it builds a report.
     */
    public final ArrayList<MeasureResult> selectedTests = new ArrayList<>();
    /**
     * Results in the order they were collected; generateReport compares its size with the
     * requested count.
     */
    public final ArrayList<MeasureResult> tests = new ArrayList<>();
    // update-server account; the test chart opens only for the test account
    public final MutableLiveData accountLiveData = new MutableLiveData(MMKV.i().g(DebugConfig.UPDATE_ACCOUNT_KEY, DebugConfig.DEFAULT_UPDATE_ACCOUNT));

    /**
     * Picks the device to show: the one the manager holds for targetAddress, looked up by MAC, or
     * else the most recently updated row. Either query result goes to RluEventHandler(this, 0).
     */
    public RluViewModel() {
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        BleDevice lastDevice = bleManager.getConnectedDevice(bleManager.targetAddress);
        DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
        l0_2 deviceSingle;
        if (lastDevice == null) {
            // No known device: load the most recently updated one
            v_2 query = v_2.d(0,
                    "SELECT `device`.`mac` AS `mac`, `device`.`update_time` AS `update_time`, `device`.`data` AS `data`, `device`.`name` AS `name` FROM device ORDER BY update_time DESC LIMIT 1");
            DeviceQueryCallable callable = new DeviceQueryCallable(dao, query, 2);
            ResultHandler source = new ResultHandler(11, callable);
            deviceSingle = new l0_2(1, source);
        } else {
            deviceSingle = dao.queryByMac(lastDevice.getMac());
        }
        // The query is subscribed on e_2.b and its result observed on z6.b_2.a(); the same chain
        // is used by exportData, onReply and fetchCaliData.
        j_2 io = e_2.b;
        Objects.requireNonNull(io, "scheduler is null");
        k7.b_2 subscribed = new k7.b_2(deviceSingle, io, 1);
        c_2 scheduled = new c_2(4, subscribed, io);
        l_2 mainThread = z6.b_2.a();
        new c_2(3, scheduled, mainThread).c(new RluEventHandler(this, 0));
    }

    @Override
    public final void a(LifecycleOwner owner) {
        BleConnectionManager.getInstance().callback = deviceChangeCallback;
    }

    @Override
    public final void e(LifecycleOwner owner) {
        BleConnectionManager.getInstance().callback = null;
    }

    @Override
    public final void g(LifecycleOwner owner) {
        // Resetting every flag after the disposables are cleared means a reply that arrives late
        // matches no branch in onReply and is dropped.
        super.g(owner);
        clearDisposables();
        connecting = false;
        pendingFetch = false;
        awaitingCaliFetch = false;
        awaitingCaliResult = false;
        awaitingExport = false;
    }

    /** Called before the calibration data for the form is rebuilt; there is nothing to prepare. */
    public final void prepareCalculation() {
    }

    /**
     * Publishes the emptied list and an empty summary; selectedTests is left unchanged, so data
     * already selected can still be exported.
     */
    public final void clearTests() {
        tests.clear();
        testsLiveData.k(tests);
        summaryLiveData.k("");
    }

    /**
     * The device is stored before connecting, so errors raised during the connection can already
     * name it in showMessage.
     */
    public final void connect(BleDevice device) {
        this.device = device;
        connecting = true;
        setState(R.string.connecting);
        BleConnectionManager.getInstance().connect(this.device.getMac());
    }

    /**获取测试次数*/
    public final void generateReport(){
        String line=(String) countInputLiveData.d();
        // Blank, missing or unreadable input (text, or a number beyond int) counts as 1 and
        // anything below 1 is raised to 1, so "0" becomes 1 and is written back to the field.
        int c;
        try {
            c=line==null || line.isEmpty() ? 1: Integer.parseInt(line);
        } catch (NumberFormatException e) {
            c=1;
        }
        if(c<1) c=1;
        countInputLiveData.k(String.valueOf(c));
        // The report is built once the number of collected tests reaches the requested count.
        // Otherwise the next test is asked for.
        if(tests.size()>=c){
            awaitingExport = false;
            clearStateValue();
            if(tests.isEmpty()) {
                testsLiveData.k(tests);
                summaryLiveData.k("");
                return;
            }
            // All tests in one report share a single random id as testNo, and the summary below
            // prints that id.
            String groupId= UUID.randomUUID().toString();
            for (MeasureResult t: tests){
                t.testNo = groupId;
            }
            selectedTests.addAll(tests);
            testsLiveData.k(tests);
            // The T count comes from the first test; each test needs at least that many entries in
            // every per-T list, or get throws.
            int tCount= tests.get(0).tCount;
            int size=tests.size();
            float[] cLoc = new float[size];
            float[] origC = new float[size];
            float[] regressC = new float[size];
            // The per-T arrays are transposed, with one row per T line and one column per test.
            // With 3 tests and tCount 2, tLoc is 2 by 3, and tLoc[1][0] is the second T location
            // of the first test.
            float[][] tLoc = new float[tCount][];
            float[][] origT = new float[tCount][];
            float[][] regressT = new float[tCount][];
            float[][] origRlu = new float[tCount][];
            float[][] origCrossDt = new float[tCount][];
            float[][] regressR = new float[tCount][];
            float[][] regressRq = new float[tCount][];
            float[][] regressRa = new float[tCount][];
            for (int i = 0; i < tCount; i++) {
                tLoc[i] = new float[size];
                origT[i] = new float[size];
                regressT[i] = new float[size];
                origRlu[i] = new float[size];
                origCrossDt[i] = new float[size];
                regressR[i] = new float[size];
                regressRq[i] = new float[size];
                regressRa[i] = new float[size];
            }
            for (int i = 0; i< tests.size(); i++) {
                MeasureResult test = tests.get(i);
                cLoc[i] = test.cLoc;
                origC[i] = test.origC;
                regressC[i] = test.regressC;
                for (int j = 0; j < tCount; j++) {
                    // T locations are stored as Integer and become float here, so every row can be
                    // formatted by the same f.k call.
                    tLoc[j][i] = ((Integer) test.tLocs.get(j)).intValue();
                    origT[j][i] = (Float) test.origTs.get(j);
                    regressT[j][i] = (Float) test.regressTs.get(j);
                    origRlu[j][i] = (Float) test.origRlus.get(j);
                    origCrossDt[j][i] = (Float) test.origCrossDtRlus.get(j);
                    regressR[j][i] = (Float) test.regressRRlus.get(j);
                    regressRq[j][i] = (Float) test.regressRqRlus.get(j);
                    regressRa[j][i] = (Float) test.regressRaRlus.get(j);
                }
            }
            StringBuilder summary=new StringBuilder();
            // The test number and time printed come from the last test. After them come the three
            // C rows, then one block of eight rows for each T line.
            MeasureResult last = tests.get(tests.size() - 1);
            summary.append(AppUtils.getStringSafe(R.string.test_no)).append("\n").append(last.testNo).append("\n");
            summary.append(AppUtils.getStringSafe(R.string.test_time)).append("\n").append(AppUtils.formatDate(last.testTime, "yyyy-MM-dd HH:mm:ss")).append("\n\n");
            summary.append(AppUtils.getStringSafe(R.string.c_loc_summary)).append("\n").append(f.k(cLoc)).append("\n\n");
            summary.append(AppUtils.getStringSafe(R.string.orig_c_value_summary)).append("\n").append(f.k(origC)).append("\n\n");
            summary.append(AppUtils.getStringSafe(R.string.regress_c_value_summary)).append("\n").append(f.k(regressC)).append("\n\n");
            for (int j = 0; j < tCount; j++) {
                // The T line index is printed from 1, so the first block reads with 1 while it
                // uses row 0.
                summary.append(String.format(AppUtils.getStringSafe(R.string.t_summary), j+1)).append("\n");
                summary.append(AppUtils.getStringSafe(R.string.t_loc_summary)).append("\n").append(f.k(tLoc[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.orig_t_value_summary)).append("\n").append(f.k(origT[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.regress_t_value_summary)).append("\n").append(f.k(regressT[j])).append("\n\n");

                summary.append(AppUtils.getStringSafe(R.string.regress_r_rlu_summary)).append("\n").append(f.k(regressR[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.orig_rlu_summary)).append("\n").append(f.k(origRlu[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.regress_rq_rlu_summary)).append("\n").append(f.k(regressRq[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.regress_ra_rlu_summary)).append("\n").append(f.k(regressRa[j])).append("\n\n");
                summary.append(AppUtils.getStringSafe(R.string.orig_cross_dt_rlu_summary)).append("\n").append(f.k(origCrossDt[j])).append("\n\n");
            }
            summaryLiveData.k(summary.toString());
        }else{
            setState(String.format(AppUtils.getStringSafe(R.string.checking_count), tests.size()+1));
            selectChannel(4);
        }
    }

    /**导出数据*/
    public final void exportData(boolean share){
        // Exporting needs a report built first; without one a toast is shown and nothing runs.
        if(selectedTests.isEmpty()){
            AppUtils.showToastResource(R.string.check_then_action, 0);
            return;
        }
        // Only saving to a file needs external storage, so sharing skips the mounted check.
        if(!share){
            String exportDir = ExportUtils.downloadPath;
            // 外部存储不可用
            if(!TextUtils.equals(Environment.getExternalStorageState(), "mounted")){
                AppUtils.showToastResource(R.string.external_storage_error, 0);
                return;
            }
        }
        setState(share ? R.string.waiting : R.string.exporting);
        // The export task gets the share flag, and so does ExportCallback, which receives the
        // result on z6.b_2.a().
        RluExportTask task = new RluExportTask(1, this, share);
        m_2 source = new l0_2(1, task);
        TimeUnit unit = TimeUnit.SECONDS;
        k7.b_2 delayed = source.b();
        j_2 io = e_2.b;
        Objects.requireNonNull(io, "scheduler is null");
        k7.b_2 subscribed = new k7.b_2(delayed, io, 1);
        c_2 scheduled = new c_2(4, subscribed, io);
        l_2 mainThread = z6.b_2.a();
        new c_2(3, scheduled, mainThread).c(new ExportCallback(this, share, 1));
    }

    @Override
    public final void showMessage(String msg) {
        // An error is turned into an ErrorInfo only while a fetch or an export is waiting;
        // otherwise the message is dropped. All three fetch flags are cleared together, so the
        // whole calibration download stops at once.
        if (pendingFetch || awaitingCaliFetch || awaitingCaliResult) {
            pendingFetch = false;
            awaitingCaliFetch = false;
            awaitingCaliResult = false;
            clearStateValue();
            resultLiveData.k(ErrorInfo.create(device, msg));
        } else if (awaitingExport) {
            awaitingExport = false;
            clearStateValue();
            resultLiveData.k(ErrorInfo.create(device, msg));
        }
    }

    @Override
    public final void onReply(ReaderCommand msg) {
        if (pendingFetch) {
            pendingFetch = false;
            fetchCaliData(device);
            return;
        }
        // A reply that is not a StatusCmd throws ClassCastException, and the catch routes it to
        // showMessage, which clears the flag. The version is stored on the manager, so the next
        // fetchCaliData call goes straight to the database branch.
        if (awaitingCaliFetch) {
            try {
                StatusCmd sc = (StatusCmd) msg;
                sc.parseStatus();
                BleConnectionManager.getInstance().firmwareVersion=sc.version;
                sc.toString();
                awaitingCaliFetch = false;
                fetchCaliData(device);
            } catch (Exception e) {
                // The exception text is added to the message only when DebugConfig.functionOpen is
                // set.
                if (DebugConfig.functionOpen) {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error) + "\n" + e.getMessage());
                } else {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error));
                }
            }
            return;
        }
        if (awaitingCaliResult) {
            try {
                // The CaliModelCmd reply sets the whole model and asks for channel 3. The later
                // TextCmd reply only fills items and info into that model.
                if (msg instanceof CaliModelCmd) {
                    String content = ((CaliModelCmd) msg).readString();
                    boolean debug = DebugConfig.functionOpen;
                    Gson gson = new Gson();
                    caliModel = gson.fromJson(content, CaliModel.class);
                    Objects.toString(caliModel);
                    selectChannel(3);
                    return;
                }
                TextCmd sc = (TextCmd) msg;
                String content = sc.readText();
                boolean debug = DebugConfig.functionOpen;
                Gson gson = new Gson();
                CaliModel model = gson.fromJson(content, CaliModel.class);
                Objects.toString(model);
                caliModel.setItems(model.getItems());
                caliModel.setParams(model.getParams());
                // The merged model is saved under the device's name and MAC, and
                // RluEventHandler(this, 2) receives the outcome.
                DatabaseHolder.getInstance().saveCalibration(device.getName(), device.getMac(), caliModel, new RluEventHandler(this, 2));
            } catch (Exception e) {
                if (DebugConfig.functionOpen) {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error) + "\n" + e.getMessage());
                } else {
                    showMessage(AppUtils.getStringSafe(R.string.fetching_error));
                }
            }
            return;
        }
        if (awaitingExport) {
            // The reply is handled by CurveActionListener(3, this, msg) on e_2.b, and its result
            // goes to RluEventHandler(this, 1).
            CurveActionListener task = new CurveActionListener(3, this, msg);
            l0_2 single = new l0_2(1, task);
            j_2 io = e_2.b;
            Objects.requireNonNull(io, "scheduler is null");
            k7.b_2 subscribed = new k7.b_2(single, io, 1);
            c_2 scheduled = new c_2(4, subscribed, io);
            l_2 mainThread = z6.b_2.a();
            new c_2(3, scheduled, mainThread).c(new RluEventHandler(this, 1));
        }
    }

    /**
     * With a version known, loads the device row by MAC and passes it with the version to
     * CalibrationResultObserver(this, version, 1).
     */
    public final void fetchCaliData(BleDevice device) {
        this.device = device;
        String version = BleConnectionManager.getInstance().firmwareVersion;
        // With no version known yet, device status is requested first on channel 1, and the reply
        // re-enters through onReply.
        if (version==null) {
            awaitingCaliFetch = true;
            setState(R.string.fetching);
            selectChannel(1);
            return;
        }
        l0_2 single = ((DeviceDao) DatabaseHolder.getInstance().deviceDao).queryByMac(this.device.getMac());
        j_2 io = e_2.b;
        Objects.requireNonNull(io, "scheduler is null");
        k7.b_2 subscribed = new k7.b_2(single, io, 1);
        c_2 scheduled = new c_2(4, subscribed, io);
        l_2 mainThread = z6.b_2.a();
        new c_2(3, scheduled, mainThread).c(new CalibrationResultObserver(this, version, 1));
    }
}
