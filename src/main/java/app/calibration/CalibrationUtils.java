/*
 * Picks the stored calibration entry that matches a product type and line count, falling back to
 * blank data.
 */
package app.calibration;

import app.entity.CurveData;

import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;

import java.util.List;

public final class CalibrationUtils {

    /**
     * The calibration data of a product type and line count from the model stored for the device.
     * A model without such an entry gives blank data of that type and count.
     */
    public static CaliData createCaliData(CurveData device, int proType, int tNo) {
        CaliModel model = device.getModel();
        List<CaliData> dataList = model != null ? model.getDataList() : null;
        if (dataList != null) {
            // The first entry matching both proType and tNo wins; a null model or a null data list
            // goes straight to the blank fallback.
            for (CaliData data : dataList) {
                if (data.getProType() == proType && data.getTNo() == tNo) {
                    return data;
                }
            }
        }
        return new CaliData(proType, tNo);
    }
}
