/*
 * Drives the check screen: it takes a check template passed in through saved state, or restores
 * the last one from MMKV, then fills checkInfo and checkItems from the product and sample tables
 * and publishes them through the LiveData fields. It also runs the reader conversation over BLE,
 * where fetchSetting, onReply and showMessage form a small state machine keyed on the reloading,
 * fetchingSetting, calibrating and loadingCurve flags. An error message clears all four flags and
 * emits an ErrorInfo through resultEvent. The BLE callback is attached and detached with the
 * lifecycle, and takePhoto and deleteTempFiles manage temporary photo files.
 */
package com.mz.ssreader.ui.check;

import app.config.DebugConfig;

import a7.l_2;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.f;
import androidx.activity.result.ActivityResultLauncher;
import app.ble.callback.ReaderCommand;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.ble.BleViewModel;
import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.curve.CurveActionListener;
import com.tencent.mmkv.MMKV;

import app.db.DatabaseHolder;

import app.db.entity.CheckRecord;
import app.db.entity.CheckTemplate;
import app.model.ProductRow;
import app.db.entity.ProductSample;
import app.db.entity.TestItem;

import g9.c_2;

import j7.i0_2;
import j7.o_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.error.ErrorInfo;

import app.check.BleConnectionCallback;
import app.check.CheckFetchCallback;
import app.check.CheckLoadCallback;
import app.check.CheckTemplateValidator;

import app.ble.model.BleDevice;

import m7.j_2;

import q1.v_2;

import r7.e_2;

import app.export.AppUtils;
import app.export.ExportUtils;

import app.ble.callback.BleConnectionManager;
import app.ble.callback.StatusCmd;
import app.ble.callback.TextCmd;
import app.ble.callback.CaliModelCmd;

public class CheckViewModel extends BleViewModel {
    public final b0_2 stepEvent = new b0_2(1);
    public final b0_2 progressEvent = new b0_2(1);
    /**
     * Starts false and is set true only by publishDefaults; connectDevice returns at once until
     * then.
     */
    public final MutableLiveData connected = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData checkInfoLive = new MutableLiveData();
    public final MutableLiveData checkItemsLive = new MutableLiveData();
    public final MutableLiveData operatorLive = new MutableLiveData();
    public final MutableLiveData markNoLive = new MutableLiveData();
    public final MutableLiveData remarkLive = new MutableLiveData();

    /**
     * Comma-separated list of allowed product types, as OptionsViewModel splits the same value;
     * the constructor tests a restored template's type against this raw string with contains.
     */
    public final String productTypes = DebugConfig.getProductTypes();
    /**
     * Read once at construction; showMarkNo, showOperator and showRemark decide which of the
     * template's fields the constructor publishes.
     */
    public final boolean showCode = MMKV.i().a("show_code");
    public final boolean showOperator = MMKV.i().a("show_operator");
    public final boolean showMarkNo = MMKV.i().a("show_mark_no");
    public final boolean showRemark = MMKV.i().a("show_remark");
    /** The header binding reads these. */
    public final boolean isLite = false;
    public final String type = "";

    public final b0_2 resultEvent = new b0_2(1);
    /**
     * connecting is set by connectDevice; the other four decide how onReply and showMessage treat
     * a reply, and g clears all five.
     */
    public boolean connecting;
    public boolean reloading;
    public boolean fetchingSetting;
    public boolean loadingCurve;
    public boolean calibrating;

    /**
     * One mutable record edited in place by every loader; publishDefaults posts this same instance
     * to checkInfoLive.
     */
    public final CheckRecord checkInfo;
    /**
     * Holds one item per product row, in row order, and is rebuilt by loadCurve and
     * restoreCheckData.
     */
    public final ArrayList<TestItem> checkItems;

    /**
     * Both temp files belong to this model; deleteTempFiles deletes them and sets both fields to
     * null.
     */
    public File photoFile;
    public File pendingFile;
    public BleDevice device;
    public CaliModel caliModel;
    public CaliData caliData;

    /**
     * Attached to BleConnectionManager in a and removed in e.
     */
    public final BleConnectionCallback bleCallback = new BleConnectionCallback(this, 0);

    public CheckViewModel(SavedStateHandle handle) {
        CheckTemplate result = null;
        // A missing bundle or a missing extra_result leaves result null, which takes the restore
        // branch below.
        Bundle uiData = handle.get("extra_ui_data");
        if (uiData != null) {
            result = uiData.getParcelable("extra_result");
        }

        checkInfo = new CheckRecord();
        checkItems = new ArrayList<>();

        //无传入结果时恢复上次的检测记录
        if (result == null) {
            if (showMarkNo) {
                String markNo = MMKV.i().f("check_mark_no");
                // A missing or empty stored mark number is published as the empty string.
                markNoLive.k(TextUtils.isEmpty(markNo) ? "" : markNo);
            }

            CheckTemplate checkInfo = (CheckTemplate) MMKV.i().e();
            // Without a stored template, or with one whose type is not allowed, the empty
            // checkInfo and checkItems are published as they are.
            if (checkInfo == null) {
                publishDefaults();
            } else if (!productTypes.contains(String.valueOf(checkInfo.productType))) {
                //检查记录是否在产品列表中
                publishDefaults();
            } else {
                // The stored template is checked through subscribeTask, passing 1 to
                // CheckTemplateValidator; a passed-in template passes 0 instead.
                subscribeTask(new c_2(1, new CheckTemplateValidator(this, checkInfo, 1)));
            }
        } else {
            if (showMarkNo) {
                markNoLive.k(result.markNo);
            }
            if (showOperator) {
                operatorLive.k(result.operator);
            }
            if (showRemark) {
                remarkLive.k(result.remark);
            }

            //产品名或批号为空
            if (result.productName.isEmpty() || result.batchNo.isEmpty()) {
                publishDefaults();
            } else {
                subscribeTask(new c_2(1, new CheckTemplateValidator(this, result, 0)));
            }
        }

        // Registers the provider under the same extra_ui_data key read above, so saved state
        // writes back to where the constructor reads.
        handle.setSavedStateProvider("extra_ui_data", new f(2, this));
    }

    //region 缓存处理
    public final void takePhoto(ActivityResultLauncher launcher) {
        // The old references are dropped here without deleting their files.
        photoFile = null;
        pendingFile = null;

        File outputFile = null;
        try {
            File folder = ExportUtils.getExportCacheDir();
            if (folder != null) {
                // createTempFile makes a uniquely named JPEG file; a null cache folder skips it
                // and leads to the error toast.
                outputFile = File.createTempFile("JPEG", ".jpg", folder);
            }
        } catch (Exception e) {
            // ignore
        }

        if (outputFile != null) {
            try {
                photoFile = outputFile;
                launcher.launch(ExportUtils.getShareUri(outputFile));
                // Returning on success keeps photoFile set; reaching the cleanup means the folder
                // was missing, file creation failed or the launch threw.
                return;
            } catch (Exception e) {
                // ignore
            }
        }
        deleteTempFiles();
        AppUtils.showToastResource(R.string.error_create_photo, 1);
    }

    public final void deleteTempFiles() {
        // Each delete sits in its own try, so a failure on the photo file still lets the pending
        // file be deleted.
        try {
            if (photoFile != null) {
                //noinspection ResultOfMethodCallIgnored
                photoFile.delete();
            }
        } catch (Throwable e) {
            // ignore
        }

        try {
            if (pendingFile != null) {
                //noinspection ResultOfMethodCallIgnored
                pendingFile.delete();
            }
        } catch (Throwable e) {
            // ignore
        }

        photoFile = null;
        pendingFile = null;
    }
    //endregion

    //region 数据加载
    public final void loadProduct(String productName, o_2 subscription) throws IOException {
        //查询该产品的批号
        List<String> batches = DatabaseHolder.getInstance().productDao.queryBatches(productName);

        if (batches.size() == 1) {
            loadCurve(productName, batches.get(0), true, subscription);
        } else {
            AppDatabase database = (AppDatabase) DatabaseHolder.getInstance().productDao.database;
            v_2 query = v_2.d(1, "SELECT * FROM product WHERE product_name = ? LIMIT 1");
            if (productName == null) {
                query.g(1);
            } else {
                query.b(1, productName);
            }
            database.assertNotSuspendingTransaction();
            Cursor cursor = y8.d_2.H(database, query, false);
            ProductRow product;
            try {
                int pidIndex = a7.a_2.H(cursor, "pid");
                int tidIndex = a7.a_2.H(cursor, "tid");
                int codeIndex = a7.a_2.H(cursor, "product_code");
                int nameIndex = a7.a_2.H(cursor, "product_name");
                int typeIndex = a7.a_2.H(cursor, "product_type");
                int batchIndex = a7.a_2.H(cursor, "batch");
                int tNumIndex = a7.a_2.H(cursor, "t_num");
                int cLocIndex = a7.a_2.H(cursor, "c_loc");
                int ctSpaceIndex = a7.a_2.H(cursor, "ct_space");
                int itemNameIndex = a7.a_2.H(cursor, "item_name");
                int dingLiangIndex = a7.a_2.H(cursor, "ding_liang");
                int updateTimeIndex = a7.a_2.H(cursor, "update_time");
                // Only the first row is read; an empty cursor leaves product null.
                if (cursor.moveToFirst()) {
                    product = new ProductRow(
                            cursor.getInt(pidIndex),
                            cursor.getInt(tidIndex),
                            cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                            cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                            cursor.getInt(typeIndex),
                            cursor.isNull(batchIndex) ? null : cursor.getString(batchIndex),
                            cursor.getInt(tNumIndex),
                            cursor.getInt(cLocIndex),
                            cursor.getInt(ctSpaceIndex),
                            cursor.isNull(itemNameIndex) ? null : cursor.getString(itemNameIndex),
                            cursor.getInt(dingLiangIndex),
                            cursor.getLong(updateTimeIndex));
                } else {
                    product = null;
                }
            } finally {
                // Runs in finally, so the cursor is closed even when reading a column throws.
                cursor.close();
                query.u();
            }

            // Only type, name, code and dingLiang are copied from the row; its other columns are
            // not kept.
            checkInfo.productType = product.productType;
            checkInfo.productName = product.productName;
            checkInfo.productCode = product.productCode;
            checkInfo.dingLiang = product.dingLiang;

            // Clearing batch and the three indices keeps no earlier selection across a product
            // change.
            checkInfo.batchNo = "";
            checkInfo.sampleIndex = -1;
            checkInfo.curveIndex = -1;
            checkInfo.resultIndex = -1;
            checkInfo.clearResult();

            checkItems.clear();

            subscription.a();
        }
    }

    /**
     * When reload is false and the same product and batch are already loaded, only results are
     * cleared and each item gets result -1, value -1 and zero times. Otherwise the rows for the
     * batch are compared with the first row's testNum: with testNum 3, two rows pass curve_cond to
     * subscription.e, four rows pass error_curve_conflict, and three rows build three items. Both
     * rejects clear the batch and the items.
     */
    public final void loadCurve(String productName, String batchNo, boolean reload, o_2 subscription) throws IOException {
        if (!reload && TextUtils.equals(checkInfo.productName, productName) && TextUtils.equals(checkInfo.batchNo, batchNo)) {
            checkInfo.clearResult();

            for (TestItem item : checkItems) {
                item.result = -1;
                item.value = -1.0F;
                item.startTime = 0L;
                item.endTime = 0L;
            }

            subscription.a();
            return;
        }

        List<ProductRow> products = DatabaseHolder.getInstance().productDao.queryProducts(productName, batchNo);
        // applyProduct runs before the count checks, so checkInfo takes the first row's product
        // even when the batch is then rejected.
        checkInfo.applyProduct(products.get(0));
        if (products.size() < products.get(0).testNum) {
            subscription.e(AppUtils.getStringSafe(R.string.curve_cond));

            checkInfo.batchNo = "";
            checkItems.clear();
            subscription.a();
            return;
        }

        //批号冲突
        if (products.size() > products.get(0).testNum) {
            subscription.e(AppUtils.getStringSafe(R.string.error_curve_conflict));

            checkInfo.batchNo = "";
            checkItems.clear();
            subscription.a();
            return;
        }

        checkItems.clear();
        for (ProductRow item : products) {
            TestItem testItem;
            List<ProductSample> samples = DatabaseHolder.getInstance().sampleDao.querySamples(item.tid);
            // Exactly one sample is preselected into the item; zero or several leave the item with
            // only its name.
            if (samples.size() == 1) {
                ProductSample sample = samples.get(0);
                testItem = new TestItem(item.itemName, sample.code, sample.name, sample.lowLimit, sample.highLimit);
            } else {
                testItem = new TestItem(item.itemName);
            }
            // Keeps the row's tid on the item, the key that sampleDao.querySamples looks samples
            // up by.
            testItem.tid = item.tid;
            checkItems.add(testItem);
        }

        subscription.a();
    }

    /**
     * Every template check started by the constructor passes through here, and
     * CheckTaskObserver(1, this) receives its outcome.
     */
    public final void subscribeTask(c_2 task) {
        // This uses the same scheduler as fetchSetting and the curve loading in onReply.
        j_2 scheduler = e_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        i0_2 subscribed = new i0_2(task, scheduler, 1);
        new i0_2(subscribed, scheduler, 2).e(z6.b_2.a()).f(new CheckTaskObserver(1, this));
    }
    //endregion

    //region 数据刷新
    public final void publishDefaults() {
        // Posts the current objects as they stand, even when empty, and setting connected true is
        // what lets connectDevice proceed.
        checkInfoLive.k(checkInfo);
        checkItemsLive.k(checkItems);

        connected.k(true);
    }

    public final void fetchSetting(BleDevice device) {
        // Stored so that the reply branches and the later callback work on the same device.
        this.device = device;

        String version = BleConnectionManager.getInstance().firmwareVersion;
        // With no cached version, the status is requested first on channel 1. Its reply reaches
        // onReply under fetchingSetting, which stores the version and calls this method
        // again.
        if (version == null) {
            fetchingSetting = true;
            setState(R.string.fetching);

            selectChannel(1);
            return;
        }

        // With the version known, the calibration stored for the device MAC is looked up and
        // handed to CheckFetchCallback together with the version.
        j7.l0_2 source = DatabaseHolder.getInstance().deviceDao.queryByMac(this.device.getMac());
        j_2 scheduler = e_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        k7.b_2 subscribed = new k7.b_2(source, scheduler, 1);
        j7.c_2 mapped = new j7.c_2(4, subscribed, scheduler);
        l_2 mainThread = z6.b_2.a();
        new j7.c_2(3, mapped, mainThread).c(new CheckFetchCallback(this, version, 0));
    }
    //endregion

    //region 声明周期
    @Override
    public final void a(LifecycleOwner owner) {
        // The manager holds a single callback field, so this assignment replaces any earlier one,
        // and e sets it to null without checking whose it is.
        BleConnectionManager.getInstance().callback = bleCallback;
    }

    @Override
    public final void e(LifecycleOwner owner) {
        BleConnectionManager.getInstance().callback = null;
    }

    @Override
    public final void g(LifecycleOwner owner) {
        super.g(owner);
        // Clearing every flag makes showMessage and onReply ignore replies that arrive late.
        clearDisposables();

        connecting = false;
        reloading = false;
        fetchingSetting = false;
        calibrating = false;
        loadingCurve = false;
    }
    //endregion

    //重新连接
    public final void connectDevice(BleDevice device) {
        // Returns until publishDefaults has made connected true.
        if (!Boolean.TRUE.equals(connected.d())) return;

        this.device = device;
        connecting = true;
        setState(R.string.connecting);
        BleConnectionManager.getInstance().connect(this.device.getMac());
    }

    //region 处理返回结果
    @Override
    public final void showMessage(String msg) {
        // Acts only while a reload, fetch, calibration or curve load is pending, so any other
        // message is dropped. It clears all four flags and calls clearStateValue before publishing
        // an ErrorInfo built from the current device.
        if (!reloading && !fetchingSetting && !calibrating && !loadingCurve) return;

        reloading = false;
        fetchingSetting = false;
        calibrating = false;
        loadingCurve = false;

        clearStateValue();

        ErrorInfo info = ErrorInfo.create(device, msg);
        resultEvent.k(info);
    }

    @Override
    public final void onReply(ReaderCommand cmd) {
        // The flags are checked in this order and only the first one set handles the reply; with
        // none set, the reply is ignored.
        if (reloading) {
            reloading = false;
            // A reload reply starts the settings fetch again for the same device.
            fetchSetting(device);
            return;
        }

        if (fetchingSetting) {
            try {
                // A reply that is not a StatusCmd fails this cast and is reported through the
                // catch, just like a parse failure.
                StatusCmd statusCmd = (StatusCmd) cmd;
                statusCmd.parseStatus();
                // The version is cached and the flag cleared before the call, so fetchSetting
                // takes the database branch instead of requesting status again.
                BleConnectionManager.getInstance().firmwareVersion = statusCmd.version;
                fetchingSetting = false;
                fetchSetting(device);
            } catch (Exception e) {
                String msg;
                // The exception text is added to the message only while DebugConfig.functionOpen
                // is set.
                if (DebugConfig.functionOpen) {
                    msg = AppUtils.getStringSafe(R.string.fetching_error) + "\n" + e.getMessage();
                } else {
                    msg = AppUtils.getStringSafe(R.string.fetching_error);
                }
                showMessage(msg);
            }
            return;
        }
        if (calibrating) {
            try {
                // Calibration arrives in two replies. The model reply builds the model and
                // requests channel 3. The following text reply supplies the items and params, and
                // the merged model is saved under the device name and MAC.
                if (cmd instanceof CaliModelCmd) {
                    String json = ((CaliModelCmd) cmd).readString();
                    caliModel = new Gson().fromJson(json, CaliModel.class);
                    selectChannel(3);
                } else {
                    String json = ((TextCmd) cmd).readText();
                    CaliModel other = new Gson().fromJson(json, CaliModel.class);
                    // Only items and params come from the text reply; the other fields of
                    // caliModel keep the values from the model reply.
                    caliModel.setItems(other.getItems());
                    caliModel.setParams(other.getParams());
                    DatabaseHolder.getInstance().saveCalibration(device.getName(), device.getMac(), caliModel, new CheckLoadCallback(this, 0));
                }
            } catch (Exception e) {
                String msg;
                if (DebugConfig.functionOpen) {
                    msg = AppUtils.getStringSafe(R.string.fetching_error) + "\n" + e.getMessage();
                } else {
                    msg = AppUtils.getStringSafe(R.string.fetching_error);
                }
                showMessage(msg);
            }
            return;
        }

        if (loadingCurve) {
            // Wraps the reply in CurveActionListener(2, this, cmd), chains it through the same
            // scheduler as subscribeTask and passes the outcome to k.o_2(2, this).
            CurveActionListener action = new CurveActionListener(2, this, cmd);
            h7.b_2 source = new h7.b_2(0, action);
            j_2 scheduler = e_2.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            h7.d_2 subscribed = new h7.d_2(source, scheduler, 2);
            h7.d_2 observed = new h7.d_2(subscribed, scheduler, 0);
            l_2 mainThread = z6.b_2.a();
            new h7.d_2(observed, mainThread, 1).s0(new k.o_2(2, this));
        }
    }
    //endregion

    //region 恢复检测数据
    public final void restoreCheckData(CheckTemplate checkInfo, o_2 subscription) throws IOException {
        // Rebuilds the items from a saved template whose codes field holds one sample code per
        // product row, comma-joined in row order. Example: testNum 2, two rows and codes "A1,B2"
        // match row 0 against A1 and row 1 against B2. Codes "A1" split to length 1, so the batch
        // is cleared and no items are added.
        List<ProductRow> products = DatabaseHolder.getInstance().productDao.queryProducts(checkInfo.productName, checkInfo.batchNo);

        ProductRow firstProduct = products.get(0);
        this.checkInfo.applyProduct(firstProduct);
        String[] checkCodes = checkInfo.codes.split(",");

        //条码数量与输入的不一致
        if (products.size() != products.get(0).testNum || products.size() != checkCodes.length) {
            this.checkInfo.batchNo = "";
            subscription.a();
            return;
        }

        for (int i = 0; i < products.size(); i++) {
            ProductRow row = products.get(i);

            ProductSample find = null;
            for (ProductSample sample : DatabaseHolder.getInstance().sampleDao.querySamples(row.tid)) {
                if (TextUtils.equals(sample.code, checkCodes[i])) {
                    find = sample;
                    break;
                }
            }

            TestItem item;
            // A code that none of the row's samples carries gives an item with only its name, and
            // the restore goes on.
            if (find == null) {
                item = new TestItem(row.itemName);
            } else {
                item = new TestItem(row.itemName, find.code, find.name, find.lowLimit, find.highLimit);
            }
            item.tid = row.tid;
            checkItems.add(item);
        }

        subscription.a();
    }
    //endregion
}
