/*
 * Handles the outcome of asynchronous requests made by RluViewModel, with mark selecting how. Mark
 * 0 stores a fetched curve and enables calibration mapping. Mark 1 appends a measurement result.
 * Every other mark stores a curve and rebuilds calibration state for a new run. Each success
 * updates view model state and, where needed, calls generateReport. Errors become messages through
 * showMessage, and the detail is added only when DebugConfig.functionOpen is set.
 */
package app.rlu;

import androidx.lifecycle.LiveData;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.rlu.RluViewModel;

import app.config.DebugConfig;
import a7.a_2;
import app.export.AppUtils;
import b7.b_2;
import app.entity.CurveData;
import app.calibration.CalibrationUtils;
import app.calc.CalcResult;
import app.error.CalibrationException;
import model.MeasureResult;

import java.util.Objects;

/**
 * Event handler for RLU requests.
 * 
 * Mark selects the request: 0 and 2 handle fetched curve data,
 * 1 handles calculated measurement results. Errors are shown
 * as messages, with details in debug builds.
 */
public final class RluEventHandler extends a_2 {
    public final int mark;
    public final RluViewModel model;

    public RluEventHandler(RluViewModel rluViewModel, int i) {
        super();
        this.mark = i;
        this.model = rluViewModel;
    }

    private final void ignoreResult(CalcResult calcResult) {
    }

    private final void ignoreEvent(b_2 uiEvent) {
    }

    @Override
    public final void a(b_2 uiEvent) {
        // Mark 0 does not register the event with the view model. Every other mark passes it to
        // addDisposable.
        int i = mark;
        switch (i) {
            case 0:
                break;
            case 1:
                model.addDisposable(uiEvent);
                break;
            default:
                model.addDisposable(uiEvent);
                return;
        }
    }

    @Override
    public final void onError(CalcResult calcResult) {
        int i = mark;
        RluViewModel rluViewModel = model;
        switch (i) {
            // Failures under mark 0 are dropped with no message.
            case 0:
                return;
            case 1:
                // A CalibrationException's own message is shown as it is. Other errors show the
                // generic calc_error text, and in debug builds the error message follows on a new
                // line.
                if (calcResult instanceof CalibrationException) {
                    rluViewModel.showMessage(calcResult.message);
                    return;
                }
                String str = AppUtils.getStringSafe(R.string.calc_error);
                if (DebugConfig.functionOpen) {
                    str = AppUtils.getStringSafe(R.string.calc_error) + "\n" + calcResult.message;
                }
                rluViewModel.showMessage(str);
                return;
            default:
                String str2 = AppUtils.getStringSafe(R.string.fetching_error);
                if (DebugConfig.functionOpen) {
                    str2 = AppUtils.getStringSafe(R.string.fetching_error) + "\n" + calcResult.message;
                }
                rluViewModel.showMessage(str2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = mark;
        RluViewModel rluViewModel = model;
        switch (i) {
            case 0:
                // Storing the curve first means that re-posting the count lets
                // RluCalibrationFunction take the branch that calls createCaliData.
                CurveData curveData = (CurveData) obj;
                rluViewModel.curveLiveData.k(curveData);
                // progressVisible must be true before the count is re-posted, since
                // RluCalibrationFunction maps to null while it is false.
                rluViewModel.progressVisible = true;
                LiveData displayCountData = rluViewModel.lineCountLiveData;
                displayCountData.k((String) displayCountData.d());
                return;
            case 1:
                // Each successful calculation adds to tests, and the report is rebuilt from the
                // whole list.
                rluViewModel.tests.add((MeasureResult) obj);
                rluViewModel.generateReport();
                return;
            default:
                CurveData fetchedCurve = (CurveData) obj;
                rluViewModel.curveLiveData.k(fetchedCurve);
                LiveData currentCount = rluViewModel.lineCountLiveData;
                currentCount.k((String) currentCount.d());
                // Unlike RluCalibrationFunction, a missing product type becomes 0 here instead of
                // throwing. The count text still must be non-null and numeric. For example, a null
                // type with count "5" gives createCaliData(curve, 0, 5).
                Integer countValue = (Integer) rluViewModel.productTypeLiveData.d();
                int count = countValue == null ? 0 : countValue.intValue();
                String countText = (String) currentCount.d();
                Objects.requireNonNull(countText);
                int parsedCount = Integer.parseInt(countText);
                // This sets the flags and stores the calibration before clearing tests, so
                // generateReport runs on an empty list with the new calibration in place.
                // progressVisible is not changed on this path.
                rluViewModel.awaitingCaliResult = false;
                rluViewModel.caliModel = fetchedCurve.getModel();
                rluViewModel.caliData = CalibrationUtils.createCaliData(fetchedCurve, count, parsedCount);
                rluViewModel.awaitingExport = true;
                rluViewModel.tests.clear();
                rluViewModel.generateReport();
        }
    }
}
