/*
 * Receives the outcome of asynchronous work started by CheckViewModel, with kind selecting the
 * flow. Kind 0 receives curve data, turns it into calibration data for the current record and
 * moves the model to channel 4. Any other kind receives an ExportResult and shares its file. In
 * every kind, the subscription handle is registered with the model through addDisposable.
 */
package app.check;

import app.calc.CalcResult;
import android.text.TextUtils;

import app.calibration.CalibrationUtils;
import app.config.DebugConfig;
import app.db.entity.CheckRecord;
import app.entity.CurveData;
import app.export.AppUtils;
import app.export.ExportResult;
import app.export.ExportUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckViewModel;

public final class CheckLoadCallback extends a7.a_2 {

    public final int kind;
    public final CheckViewModel model;

    public CheckLoadCallback(CheckViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Both branches register the disposable, so the model can dispose of it whichever kind is
     * running.
     */
    @Override
    public final void a(b7.b_2 disposable) {
        if (kind != 0) {
            model.addDisposable(disposable);
        } else {
            model.addDisposable(disposable);
        }
    }

    @Override
    public final void onError(CalcResult error) {
        // A nonzero kind is the share flow: clear the state and toast the error. For kind 0, the
        // error detail error.message is shown only in debug builds.
        if (kind != 0) {
            model.clearStateValue();
            AppUtils.showToastMessage(1, AppUtils.getStringSafe(R.string.share_error) + "\n" + error);
        } else {
            // In debug builds the fetching_error string is followed by a newline and
            // error.message. Otherwise only the string is shown.
            String message = DebugConfig.functionOpen ? (AppUtils.getStringSafe(R.string.fetching_error) + "\n" + error.message) : AppUtils.getStringSafe(R.string.fetching_error);
            model.showMessage(message);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        if (kind != 0) {
            // Clearing the state before shareFile ends the loading display before the share step
            // starts.
            ExportResult result = (ExportResult) response;
            model.clearStateValue();
            ExportUtils.shareFile(result.file);
        } else {
            CurveData curve = (CurveData) response;
            // Clearing calibrating marks the calibration lookup as finished before loadingCurve is
            // set. onDisconnected uses these flags to decide whether a disconnect is an error.
            model.calibrating = false;
            model.caliModel = curve.getModel();
            CheckRecord checkRecord = model.checkInfo;
            int calibrationType = checkRecord.testNum;
            // This model uses calibration type 3 in place of type 1
            if (TextUtils.equals(checkRecord.productCode, "FOOD-1133-02") && checkRecord.testNum == 1) {
                calibrationType = 3;
            }
            model.caliData = CalibrationUtils.createCaliData(curve, checkRecord.productType, calibrationType);
            model.loadingCurve = true;
            model.setState(R.string.checking);
            model.selectChannel(4);
        }
    }
}
