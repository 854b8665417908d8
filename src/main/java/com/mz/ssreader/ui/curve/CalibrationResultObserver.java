/*
 * Applies the outcome of a calibration job to the screen whose view model the observer holds, and
 * type picks that screen in every callback. On the scan screen, a String message becomes one of
 * three things: a toast followed by a delayed rescan, a stop signal, or an error dialog. On the
 * RLU and self-check screens, a CurveData either sends the screen back to waiting or becomes
 * calibration data. The subscription handle is registered with the same view model, so type and
 * viewModel must agree from construction on.
 */
package com.mz.ssreader.ui.curve;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.LiveData;

import app.calibration.CalibrationUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.rlu.RluViewModel;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

import app.config.DebugConfig;

import app.calc.CalcResult;

import b7.b_2;

import app.entity.CurveData;

import g7.d_2;

import a7.a_2;
import a7.e_2;

import app.error.ErrorInfo;

import app.export.AppUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Routes a background job's error or result to one of three view models chosen by type. viewModel
 * must be the class that type names, or the casts throw ClassCastException.
 */
public final class CalibrationResultObserver extends a_2 {
    // 0: scan, 1: RLU, otherwise: self check
    public final int type;
    /**
     * Held as the base type and cast, inside each callback, to the concrete class that type names.
     */
    public final BaseViewModel viewModel;
    /**
     * On the scan screen, the scanned code, which is shown in debug error text. On the RLU and
     * self-check screens, the model code the returned curve must carry to be accepted.
     */
    public final String code;

    public CalibrationResultObserver(BaseViewModel viewModel, String code, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.code = code;
    }

    /**
     * The subscription handle goes to the view model that type selects, next to that screen's
     * other jobs.
     */
    @Override
    public void a(b_2 disposable) {
        switch (this.type) {
            case 0:
                ((ScanViewModel) this.viewModel).addDisposable(disposable);
                break;
            case 1:
                ((RluViewModel) this.viewModel).addDisposable(disposable);
                break;
            default:
                ((SelfCheckViewModel) this.viewModel).addDisposable(disposable);
                break;
        }
    }


    @Override
    public void onError(CalcResult e) {
        // Only the scan screen reports errors. RLU and self check ignore them.
        switch (this.type) {
            case 0:
                final ScanViewModel scanViewModel = (ScanViewModel) this.viewModel;
                b0_2 liveData = scanViewModel.resultLiveData;
                // In debug builds, the decompressed code is appended, or the scanned code when
                // nothing was decompressed.
                if (DebugConfig.functionOpen) {
                    CharSequence content;
                    // A null lastCode means the code was used as scanned, so the raw code is shown
                    // under scan_content. Otherwise the decompressed text is shown under
                    // scan_unzip_content.
                    if (scanViewModel.lastCode == null) {
                        content = AppUtils.getStringSafe(R.string.scan_content) + this.code;
                    } else {
                        content = AppUtils.getStringSafe(R.string.scan_unzip_content) + scanViewModel.lastCode;
                    }
                    // Example: error message "bad header" with code "X1" gives the title
                    // scan_curve_error and the detail "bad header", a blank line, then the
                    // scan_content text followed by "X1".
                    liveData.k(new ErrorInfo(AppUtils.getStringSafe(R.string.scan_curve_error), e.message + "\n\n" + content));
                } else {
                    liveData.k(new ErrorInfo(AppUtils.getStringSafe(R.string.scan_curve_error)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * result is a String message for type 0 and a CurveData, possibly null, for the other types;
     * the casts below rely on that.
     */
    @Override
    public void onSuccess(Object result) {

        switch (this.type) {
            case 0: {

                final ScanViewModel scanViewModel = (ScanViewModel) this.viewModel;
                String message = (String) result;
                b0_2 liveData = scanViewModel.resultLiveData;
                // found is set only when CurveImporter reached the insert step. Early rejections
                // return a message with found unchanged.
                if (scanViewModel.found) {
                    AppUtils.showToastMessage(Toast.LENGTH_SHORT, message);
                    // All expected curves are stored, so "1" is posted instead of scanning again.
                    if (scanViewModel.paused) {
                        // Returning here skips the delayed rescan below, so scanning stops once
                        // the paused flag is set.
                        liveData.k(new ErrorInfo("1"));
                        return;
                    }
                    // Continue scanning after a short delay
                    e_2 delayed = e_2.h(2500L, TimeUnit.MILLISECONDS);
                    d_2 actionObserver = new d_2(new CurveImporter(scanViewModel));
                    delayed.f(actionObserver);
                    // The rescan's subscription is registered with the view model, like the first
                    // scan's.
                    scanViewModel.addDisposable(actionObserver);
                } else if (DebugConfig.functionOpen) {
                    CharSequence content;
                    if (scanViewModel.lastCode == null) {
                        content = AppUtils.getStringSafe(R.string.scan_content) + this.code;
                    } else {
                        content = AppUtils.getStringSafe(R.string.scan_unzip_content) + scanViewModel.lastCode;
                    }
                    liveData.k(new ErrorInfo(message, (String) content));
                } else {
                    liveData.k(new ErrorInfo(message));
                }
                break;
            }
            case 1: {
                final Integer fetching = R.string.fetching;
                final RluViewModel rluViewModel = (RluViewModel) this.viewModel;
                CurveData curveData = (CurveData) result;
                LiveData lineCountLiveData = rluViewModel.lineCountLiveData;
                LiveData resultLiveData = rluViewModel.curveLiveData;
                // No data yet: the current line count is re-posted and the view keeps waiting with
                // the fetching state.
                if (curveData == null) {
                    resultLiveData.k(null);
                    lineCountLiveData.k(lineCountLiveData.d());
                    // The same three steps (flag, fetching state, selectChannel(2)) recur in the
                    // mismatch branch below and in both waiting cases of the self-check branch.
                    rluViewModel.awaitingCaliResult = true;
                    rluViewModel.setState(fetching);
                    rluViewModel.selectChannel(2);
                    return;
                }
                String modelCode = curveData.getModel().getCode();
                // Data for another model code is treated like no data.
                if (!TextUtils.equals(this.code, modelCode)) {
                    resultLiveData.k(null);
                    lineCountLiveData.k(lineCountLiveData.d());
                    rluViewModel.awaitingCaliResult = true;
                    rluViewModel.setState(fetching);
                    rluViewModel.selectChannel(2);
                    return;
                }
                // Example: a curve for device A is shown and the result arrives while device B is
                // connected, so the macs differ and the new curve is posted. With matching macs
                // the shown curve stays, yet caliModel and caliData below are still rebuilt from
                // the new result.
                final CurveData shownCurve = (CurveData) resultLiveData.d();
                // Shown data is replaced only when none is shown or it belongs to another device.
                if (shownCurve == null || !TextUtils.equals(shownCurve.mac, rluViewModel.device.getMac())) {
                    resultLiveData.k(curveData);
                    lineCountLiveData.k(lineCountLiveData.d());
                }
                // Both live values must be set. The line count must parse as an integer, or
                // parseInt throws NumberFormatException.
                final int productType = (Integer) Objects.requireNonNull(rluViewModel.productTypeLiveData.d());
                // The line count here is text, because RluItemClickListener stores the picked
                // string, so it is parsed rather than cast.
                final int lineCount = Integer.parseInt((String) Objects.requireNonNull(lineCountLiveData.d()));
                rluViewModel.caliModel = curveData.getModel();
                rluViewModel.caliData = CalibrationUtils.createCaliData(curveData, productType, lineCount);
                rluViewModel.awaitingExport = true;
                // Old tests are cleared before the report is built from the new calibration.
                rluViewModel.tests.clear();
                rluViewModel.generateReport();
                break;
            }
            default: {
                final Integer fetching = R.string.fetching;
                final SelfCheckViewModel selfCheckViewModel = (SelfCheckViewModel) this.viewModel;
                CurveData curveData = (CurveData) result;
                // Same waiting rule as the RLU branch, minus the live data updates.
                if (curveData == null) {
                    selfCheckViewModel.isFetchingCali = true;
                    selfCheckViewModel.setState(fetching);
                    selfCheckViewModel.selectChannel(2);
                    return;
                }
                String modelCode = curveData.getModel().getCode();
                if (!TextUtils.equals(this.code, modelCode)) {
                    selfCheckViewModel.isFetchingCali = true;
                    selfCheckViewModel.setState(fetching);
                    selfCheckViewModel.selectChannel(2);
                    return;
                }
                // Throws NullPointerException if either live value is still unset.
                final int productType = (Integer) Objects.requireNonNull(selfCheckViewModel.productTypeLiveData.d());
                // Unlike the RLU branch, the self-check line count is stored as an Integer and
                // cast directly.
                final int lineCount = (Integer) Objects.requireNonNull(selfCheckViewModel.lineCountLiveData.d());
                selfCheckViewModel.caliModel = curveData.getModel();
                selfCheckViewModel.caliData = CalibrationUtils.createCaliData(curveData, productType, lineCount);
                // A matching curve does not produce a report here: isFetchingCurve is set, and the
                // screen moves on to the self_checking state with selectChannel(4).
                selfCheckViewModel.isFetchingCurve = true;
                selfCheckViewModel.setState(R.string.self_checking);
                selfCheckViewModel.selectChannel(4);
            }
            break;
        }
    }
}
