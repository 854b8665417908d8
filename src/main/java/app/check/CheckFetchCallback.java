package app.check;

import app.calc.CalcResult;
import android.text.TextUtils;

import app.calibration.CalibrationUtils;
import app.export.AppUtils;
import app.db.entity.CheckRecord;
import app.entity.CurveData;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckViewModel;

/**
 * kind 0 handles a curve response, checked against arg (the reader's firmware version). Any other
 * kind stores arg, the photo path, on the current record and republishes it.
 */
public final class CheckFetchCallback extends a7.a_2 {

    public final int kind;
    public final CheckViewModel model;
    public final String arg;

    public CheckFetchCallback(CheckViewModel model, String arg, int kind) {
        this.kind = kind;
        this.model = model;
        this.arg = arg;
    }

    private void onFetchFailed(CalcResult error) {
    }

    private void onFetchCancelled(CalcResult error) {
    }

    private void onFetchProgress(b7.b_2 disposable) {
    }

    /**
     * Only kind 0 registers its disposable with the model.
     */
    @Override
    public final void a(b7.b_2 disposable) {
        if (kind == 0) {
            model.addDisposable(disposable);
        }
    }

    /**
     * A failed lookup of the stored calibration (kind 0) still belongs to fetching the setting, so
     * it ends that fetch with the fetching error. Errors of other kinds are ignored.
     */
    @Override
    public final void onError(CalcResult error) {
        if (kind == 0) {
            model.fetchingSetting = true;
            model.showMessage(AppUtils.getStringSafe(R.string.fetching_error));
        }
    }

    @Override
    public final void onSuccess(Object response) {
        if (kind == 0) {
            Integer loadingText = R.string.fetching;
            CurveData caliData = (CurveData) response;
            // With no curve, or one whose product code differs from arg, the model is marked
            // calibrating and goes to channel 2. Only a matching curve is used directly and moves
            // to channel 4.
            if (caliData == null) {
                model.calibrating = true;
                model.setState(loadingText);
                model.selectChannel(2);
            } else {
                String caliModel = caliData.getModel().getCode();
                if (!TextUtils.equals(arg, caliModel)) {
                    model.calibrating = true;
                    model.setState(loadingText);
                    model.selectChannel(2);
                } else {
                    model.caliModel = caliData.getModel();
                    CheckRecord checkRecord = model.checkInfo;
                    int calibrationType = checkRecord.testNum;
                    // This model uses calibration type 3 in place of type 1
                    if (TextUtils.equals(checkRecord.productCode, "FOOD-1133-02") && checkRecord.testNum == 1) {
                        calibrationType = 3;
                    }
                    model.caliData = CalibrationUtils.createCaliData(caliData, checkRecord.productType, calibrationType);
                    model.loadingCurve = true;
                    model.setState(R.string.checking);
                    model.selectChannel(4);
                }
            }
        } else {
            CheckRecord checkRecord = model.checkInfo;
            // The shared checkInfo object itself is changed, then passed to checkInfoLive.
            checkRecord.imagePath = arg;
            model.checkInfoLive.k(checkRecord);
        }
    }
}
