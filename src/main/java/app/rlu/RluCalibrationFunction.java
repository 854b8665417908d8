/*
 * Maps LiveData values for RluViewModel, with mark choosing one of two mappings. Mark 0 ignores
 * its input and returns the view model's line count text. Any other mark turns a count string into
 * CaliData, and does so only while progressVisible is true. While it builds that data it also
 * posts to toggleLiveData whether a curve was available.
 */
package app.rlu;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.ui.rlu.RluViewModel;

import app.entity.CurveData;
import kotlin.jvm.functions.Function1;
import app.calibration.CalibrationUtils;

import java.util.Objects;

/**
 * LiveData transformation function for RluViewModel.
 * 
 * Mark 0 maps to the display count ("1" when empty); any other mark
 * converts the count string into calibration data for calculations.
 */
public final class RluCalibrationFunction implements Function1 {
    public final int mark;
    public final RluViewModel model;

    public RluCalibrationFunction(RluViewModel rluViewModel, int i) {
        this.mark = i;
        this.model = rluViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The fallback "1" is returned when lineCountLiveData holds null or an empty string.
        String str = "1";
        if (this.mark != 0) {
            String countText = (String) obj;
            RluViewModel viewModel = this.model;
            LiveData exportingData = viewModel.toggleLiveData;
            CaliData data;
            // Until RluEventHandler sets progressVisible, every input maps to null and
            // prepareCalculation is not called.
            if (!viewModel.progressVisible) {
                data = null;
            } else {
                viewModel.prepareCalculation();
                Integer integer = (Integer) viewModel.productTypeLiveData.d();
                // A null product type throws NullPointerException here, and a non-numeric count
                // text makes parseInt throw NumberFormatException.
                Objects.requireNonNull(integer);
                int count = integer;
                int parseInt = Integer.parseInt(countText);
                CurveData curveData = (CurveData) viewModel.curveLiveData.d();
                // Without a curve, plain CaliData is built and FALSE is posted. For example,
                // product type 2 with count "3" gives new CaliData(2, 3).
                if (curveData == null) {
                    exportingData.k(Boolean.FALSE);
                    data = new CaliData(count, parseInt);
                } else {
                    exportingData.k(Boolean.TRUE);
                    data = CalibrationUtils.createCaliData(curveData, count, parseInt);
                }
            }
            return data;
        }
        String str3 = (String) this.model.lineCountLiveData.d();
        if (!TextUtils.isEmpty(str3)) {
            str = str3;
        }
        return str;
    }
}
