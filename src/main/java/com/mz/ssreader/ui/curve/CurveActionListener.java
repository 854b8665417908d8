/*
 * Routes several callback interfaces through one class. What happens depends on which interface
 * method is called and on the target and arg given at construction. The emitter methods read a
 * ShortListCmd and run its values through a new CalibrationCurve using a view model's calibration
 * model and data. From there, a() grades and saves a check, b() wraps the curve as a MeasureResult
 * or SelfCheckResult, and c() checks the current check's curve against the database. The remaining
 * methods handle the UI: an update dialog switching to a progress view, a nested curve row click
 * that opens CurveDetailActivity, and a transition cancel.
 */
package com.mz.ssreader.ui.curve;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mz.ssreader.ui.setting.UpdateDialog;
import androidx.transition.Transition;

import com.mz.ssr990.R;
import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.check.CheckViewModel;
import com.mz.ssreader.ui.rlu.RluViewModel;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;
import com.mz.ssreader.ui.setting.AboutUpdateConsumer;
import com.tencent.mmkv.MMKV;

import app.calibration.CalibrationCurve;
import a7.f;
import d7.ClickAction;
import cancel.CancelListener;
import app.ble.callback.ShortListCmd;
import app.db.DatabaseHolder;
import app.db.entity.CheckRecord;
import app.db.entity.CheckTemplate;
import app.model.ProductRow;
import app.db.entity.TestItem;
import app.listener.ItemClickListener;
import model.MeasureResult;
import model.SelfCheckResult;
import app.db.curve.ProductDao;
import app.db.curve.ResultDao;
import a7.c_2;
import kotlin.Unit;
import app.export.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * One listener class serves several callback interfaces. Only b() reads kind; every other
 * method casts target and arg to the types it needs. Building an instance with the wrong target or
 * arg for the callback it is used as fails with a ClassCastException.
 */
public final class CurveActionListener implements c_2, ClickAction, a7.o_2, f, ItemClickListener, CancelListener {
    /**
     * Chooses the branch in b(): 3 builds a MeasureResult and any other value builds a
     * SelfCheckResult. The other methods ignore it.
     */
    public final int kind;
    /**
     * target is the object acted on and arg is its input. For the emitter methods these are a view
     * model and either a reader command or a set of product names; for the others, a dialog,
     * adapter or transition and its partner.
     */
    public final Object target, arg;

    public CurveActionListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void a(h7.a_2 emitter) {
        CheckViewModel checkViewModel = (CheckViewModel) this.target;
        ShortListCmd shortListCmd = (ShortListCmd) ((app.ble.callback.ReaderCommand) this.arg);
        ResultDao curveRepository;
        // A new curve is built for each reading; its corrected list is matched by index to
        // checkItems.
        CalibrationCurve calibrationCurve = new CalibrationCurve();
        calibrationCurve.calibrate(checkViewModel.caliModel, checkViewModel.caliData, shortListCmd.readShorts());
        CheckRecord checkRecord = checkViewModel.checkInfo;
        ArrayList testItems = checkViewModel.checkItems;
        // Starts at 1 and drops to 0 once any graded item gets a result other than 0; it becomes
        // the record's result.
        int allPassed = 1;
        for (int index = 0; index < calibrationCurve.corrected.size(); index++) {
            float floatValue = ((Float) calibrationCurve.corrected.get(index)).floatValue();
            // Grading stops at the shorter of corrected and checkItems, so any extra test items
            // keep their previous result and value.
            if (index >= testItems.size()) {
                break;
            }
            TestItem testItem = (TestItem) testItems.get(index);
                float limitLow = testItem.limitLow;
                float limitHigh = testItem.limitHigh;
                float min = Math.min(limitLow, limitHigh);
                float max = Math.max(limitLow, limitHigh);
                // The limits are ordered first, so a reversed pair grades the same. With limits 10
                // and 5: 4 gives 2 (at or below the low limit), 7 gives 1 (between), 12 gives 0
                // (at or above the high limit). 3 is left only for NaN, which fails every
                // comparison.
                int result = floatValue <= min ? 2 : floatValue < max ? 1 : floatValue >= max ? 0 : 3;
                testItem.result = result;
                testItem.value = floatValue;
                // Start and end times are cleared on each graded item before saving.
                testItem.startTime = 0L;
                testItem.endTime = 0L;
                if (result != 0) {
                    allPassed = 0;
                }

        }
        checkRecord.result = allPassed;
        checkRecord.createTime = System.currentTimeMillis();
        curveRepository = (ResultDao) DatabaseHolder.getInstance().resultDao;
        AppDatabase appDatabase = (AppDatabase) curveRepository.database;
        // Record and items are written in one transaction. If saveCheck throws,
        // setTransactionSuccessful is skipped and the finally block still ends the transaction
        // without marking it successful.
        appDatabase.beginTransaction();

        try {
            ResultDao.saveCheck(curveRepository, checkRecord, testItems);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }

        // This is reached only when the save did not throw, so the shown mark number advances only
        // after the check is stored.
        if (checkViewModel.showMarkNo) {
            String markNo = checkRecord.markNo;
            // Increment the number at the end of the mark no, keeping its width
            if (!TextUtils.isEmpty(markNo)) {
                StringBuilder digits = new StringBuilder();
                // Walks backward collecting trailing digits, so they come out reversed and
                // reverse() below restores their order. Example: "AB0099" collects "9900", which
                // becomes "0099" with count 4, parses as 99 and is incremented to 100 after the
                // prefix "AB". A mark number with no trailing digit is kept unchanged.
                for (int length = markNo.length() - 1; length >= 0; length--) {
                    char charAt = markNo.charAt(length);
                    if (charAt > '9' || charAt < '0') {
                        break;
                    }
                    digits.append(charAt);
                }
                if (digits.length() != 0) {
                    int digitCount = digits.length();
                    digits.reverse();
                    markNo = androidx.activity.h_2.p(markNo.substring(0, markNo.length() - digitCount), String.format(androidx.activity.h_2.k(digitCount, "%0", "d"), Long.valueOf(Long.parseLong(digits.toString()) + 1)));
                }
            }
            // The mark number is stored under "check_mark_no" whether or not it changed.
            MMKV.i().n("check_mark_no", markNo);
            checkViewModel.markNoLive.i(markNo);
        }
        // The sample names of all check items, including any that were not graded above, are
        // joined with commas: samples "A" and "B" give "A,B,".
        StringBuilder itemNames = new StringBuilder();
        for (final Object obj : testItems) {
            itemNames.append(((TestItem) obj).sample);
            itemNames.append(",");
        }
        // Keeps this check's product, batch, codes and remark, but leaves sample name and sample
        // number blank.
        CheckTemplate mmkvRecord = new CheckTemplate();
        mmkvRecord.sampleName = "";
        mmkvRecord.sampleNo = "";
        mmkvRecord.productName = checkRecord.productName;
        mmkvRecord.productType = checkRecord.productType;
        mmkvRecord.batchNo = checkRecord.batchNo;
        // The final comma is dropped; with no test items the codes are empty.
        mmkvRecord.codes = itemNames.length() == 0 ? "" : itemNames.substring(0, itemNames.length() - 1);
        mmkvRecord.remark = checkRecord.remark;
        MMKV.i().m(mmkvRecord);
        emitter.a();
    }

    @Override
    public void accept(final Object o) {
        AboutUpdateConsumer aboutUpdateConsumer = (AboutUpdateConsumer) arg;
        Unit updateInfo = (Unit) o;
        ((UpdateDialog) target).okButton.setVisibility(View.INVISIBLE);
        ((UpdateDialog) target).cancelButton.setVisibility(View.INVISIBLE);
        ((UpdateDialog) target).progressText.setVisibility(View.VISIBLE);
        ((UpdateDialog) target).progressBar.setVisibility(View.VISIBLE);
        ((UpdateDialog) target).progressText.setText("0%");
        ((UpdateDialog) target).progressBar.setProgress(0);
        aboutUpdateConsumer.accept(updateInfo);
    }

    @Override
    public void b(k7.a_2 emitter) {
        switch (kind) {
            case 3:
                 {
                    RluViewModel rluViewModel = (RluViewModel) target;
                    ShortListCmd shortListCmd = (ShortListCmd) ((app.ble.callback.ReaderCommand) arg);
                    CalibrationCurve calibrationCurve = new CalibrationCurve();
                    calibrationCurve.calibrate(rluViewModel.caliModel, rluViewModel.caliData, shortListCmd.readShorts());
                    String deviceName = rluViewModel.device.getName();
                    // The title is whatever the view model's title LiveData holds at the moment of
                    // the call.
                    String title = (String) rluViewModel.titleLiveData.d();
                    int resultCode = calibrationCurve.curveType;
                    int tCount = calibrationCurve.pointCount;
                    List rawData = calibrationCurve.rawValues;
                    int cLoc = calibrationCurve.baseline;
                    float origC = calibrationCurve.threshold;
                    float regressC = calibrationCurve.slope;
                    ArrayList origTs = calibrationCurve.sourceRatios;
                    ArrayList regressTs = calibrationCurve.curveRatios;
                    ArrayList origRlus = calibrationCurve.adjustedOne;
                    ArrayList origCrossDtRlus = calibrationCurve.averaged;
                    ArrayList corrected = calibrationCurve.corrected;
                    ArrayList squaredCurve = calibrationCurve.squaredCurve;
                    ArrayList adjustedCurve = calibrationCurve.adjustedCurve;

                    MeasureResult measureResult = new MeasureResult();
                    measureResult.deviceName = deviceName;
                    measureResult.title = title;
                    measureResult.productType = resultCode;
                    measureResult.tCount = tCount;
                    measureResult.rawData = rawData;
                    measureResult.cLoc = cLoc;
                    measureResult.origC = origC;
                    measureResult.regressC = regressC;
                    measureResult.tLocs = calibrationCurve.points;
                    measureResult.origTs = origTs;
                    measureResult.regressTs = regressTs;
                    measureResult.origRlus = origRlus;
                    measureResult.origCrossDtRlus = origCrossDtRlus;
                    measureResult.regressRRlus = corrected;
                    measureResult.regressRqRlus = squaredCurve;
                    measureResult.regressRaRlus = adjustedCurve;
                    // Each measurement gets a new random test number and the current wall-clock
                    // time.
                    measureResult.testNo = UUID.randomUUID().toString();
                    measureResult.testTime = System.currentTimeMillis();

                    emitter.a(measureResult);
                    return;
                }
            default:
                 {
                    // Every kind other than 3 lands here, so target must be a SelfCheckViewModel.
                    SelfCheckViewModel selfCheckViewModel = (SelfCheckViewModel) target;
                    ShortListCmd shortListCmd = (ShortListCmd) ((app.ble.callback.ReaderCommand) arg);
                    CalibrationCurve calibrationCurve = new CalibrationCurve();
                    calibrationCurve.calibrate(selfCheckViewModel.caliModel, selfCheckViewModel.caliData, shortListCmd.readShorts());
                    String name = selfCheckViewModel.bleDevice.getName();
                    int resultCode = calibrationCurve.curveType;
                    int channelCount = calibrationCurve.pointCount;
                    ArrayList corrected = calibrationCurve.corrected;
                    ArrayList lineValues = calibrationCurve.sourceRatios;

                    // The self-check result keeps only the device name, curve type, point count,
                    // corrected values and source ratios.
                    emitter.a(new SelfCheckResult(name, resultCode, channelCount, corrected, lineValues));
                    return;
                }
        }
    }

    @Override
    public void c(j7.o_2 emitter) throws IOException {
        CheckViewModel checkViewModel = (CheckViewModel) target;
        Set set = (Set) arg;
        ProductDao productRepository = (ProductDao) DatabaseHolder.getInstance().productDao;
        CheckRecord checkRecord = checkViewModel.checkInfo;
        ArrayList batchNos = productRepository.queryBatches(checkRecord.productName);

        // The curve of the current check no longer exists: reset the check
        if (batchNos.isEmpty() || !checkRecord.batchNo.isEmpty() && !batchNos.contains(checkRecord.batchNo)) {
            emitter.e(AppUtils.getStringSafe(R.string.curve_deleted));
            // The record goes back to -1 indices and empty names, its result is cleared and the
            // items to grade are dropped.
            checkRecord.productType = -1;
            checkRecord.productName = "";
            checkRecord.productCode = "";
            checkRecord.curveId = -1;
            checkRecord.batchNo = "";
            checkRecord.methodIndex = -1;
            checkRecord.unitIndex = -1;
            checkRecord.rangeIndex = -1;
            checkRecord.clearResult();
            checkViewModel.checkItems.clear();
            emitter.a();
            return;
        }
        // Reloads only when the product is in the given set: with no batch the product is loaded,
        // otherwise that batch's curve. A null set, or a product outside it, leaves the record as
        // it is.
        if (set != null && set.contains(checkRecord.productName)) {
            if (checkRecord.batchNo.isEmpty()) {
                checkViewModel.loadProduct(checkRecord.productName, emitter);
            } else {
                checkViewModel.loadCurve(checkRecord.productName, checkRecord.batchNo, true, emitter);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        CurveSelectAdapter curveSelectAdapter = (CurveSelectAdapter) target;
        CurveItemAdapter curveItemAdapter = (CurveItemAdapter) arg;
        ProductRow productRow;
            productRow = (ProductRow) curveItemAdapter.getItemOrNull(position);
            // A position with no row is ignored.
            if (productRow == null) {
                return;
            }
            View recyclerView = curveSelectAdapter.mRecyclerView;
            // The outer adapter's RecyclerView supplies the Context, so that adapter must already
            // be attached.
            if (recyclerView == null) {
                throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
            }
            Context context = recyclerView.getContext();
            Intent intent = new Intent(context, CurveDetailActivity.class);
            // The clicked row is passed to the detail screen under "extra_product".
            intent.putExtra("extra_product", productRow);
            context.startActivity(intent);

    }

    @Override
    public void onCancel() {
        Transition transition = (Transition) target;
        androidx.fragment.app.d_2 cancelAction = (androidx.fragment.app.d_2) arg;
        transition.cancel();
        cancelAction.run();
    }
}
