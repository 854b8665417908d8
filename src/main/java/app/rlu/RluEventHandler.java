package app.rlu;

import androidx.lifecycle.z_2;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.rlu.RluViewModel;

import config.DebugConfig;
import observer.BindingAdapters;
import app.export.AppUtils;
import event.UiEvent;
import curve.CurveData;
import calibration.CalibrationUtils;
import calc.CalcResult;
import calc.CalibrationException;
import model.MeasureResult;

import java.util.Objects;

/**
 * Event handler for RLU requests.
 * 
 * Mark selects the request: 0 and 2 handle fetched curve data,
 * 1 handles calculated measurement results. Errors are shown
 * as messages, with details in debug builds.
 */
public final class RluEventHandler extends BindingAdapters {
    public final int mark;
    public final RluViewModel model;

    public RluEventHandler(RluViewModel rluViewModel, int i) {
        super();
        this.mark = i;
        this.model = rluViewModel;
    }

    private final void ignoreResult(CalcResult calcResult) {
    }

    private final void ignoreEvent(UiEvent uiEvent) {
    }

    @Override
    public final void onStart(UiEvent uiEvent) {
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
            // Mark 0 failures are silent.
            case 0:
                return;
            case 1:
                // Calibration errors show their own message; other errors show generic text, with
                // the raw message appended only in debug builds.
                if (calcResult instanceof CalibrationException) {
                    rluViewModel.showMessage(calcResult.message);
                    return;
                }
                String str = AppUtils.getStringSafe(R.string.calc_error);
                if (DebugConfig.DEBUG) {
                    str = AppUtils.getStringSafe(R.string.calc_error) + "\n" + calcResult.message;
                }
                rluViewModel.showMessage(str);
                return;
            default:
                String str2 = AppUtils.getStringSafe(R.string.fetching_error);
                if (DebugConfig.DEBUG) {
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
                CurveData curveData = (CurveData) obj;
                rluViewModel.messageLiveData.k(curveData);
                // fetchingCali must be true before the count is re-posted, since
                // RluCalibrationFunction maps to null while it is false.
                rluViewModel.fetchingCali = true;
                z_2 displayCountData = rluViewModel.displayCountLiveData;
                // Re-posting the unchanged value makes anything derived from the display count
                // recompute.
                displayCountData.k((String) displayCountData.d());
                return;
            case 1:
                // Each result is appended and the report rebuilt.
                rluViewModel.tests.add((MeasureResult) obj);
                rluViewModel.generateReport();
                return;
            default:
                CurveData fetchedCurve = (CurveData) obj;
                rluViewModel.messageLiveData.k(fetchedCurve);
                z_2 currentCount = rluViewModel.displayCountLiveData;
                currentCount.k((String) currentCount.d());
                Integer countValue = (Integer) rluViewModel.countLiveData.d();
                // A missing count is taken as 0 here, whereas RluCalibrationFunction requires one.
                int count = countValue == null ? 0 : countValue.intValue();
                String countText = (String) currentCount.d();
                // The display count must be set and numeric, or this throws.
                Objects.requireNonNull(countText);
                int parsedCount = Integer.parseInt(countText);
                rluViewModel.awaitingCaliResult = false;
                rluViewModel.caliModel = fetchedCurve.getModel();
                rluViewModel.caliData = CalibrationUtils.createCaliData(fetchedCurve, count, parsedCount);
                rluViewModel.awaitingExport = true;
                // Older results are dropped before the report is rebuilt, so it only holds results
                // made with the new calibration.
                rluViewModel.tests.clear();
                rluViewModel.generateReport();
        }
    }
}
