/*
 * Holds one parsed curve definition (base info, a curve block and a sample list) and turns it into
 * a ProductRow and ProductSample records. resolveCurveType caches its result in isDingLiang, which
 * both builders copy into every object they create. Until it has run, that field is 0, so it must
 * be called first for the type to be right.
 */
package com.mz.ssreader.bean;

import android.text.TextUtils;

import app.model.ProductRow;
import app.db.entity.ProductSample;

import java.util.ArrayList;
import java.util.List;

public class CurveBean {
    private BaseBean baseInfo;
    private TCurvesBean tCurves;
    private List<SampleBean> samples;

    private int isDingLiang;

    // 0 代表定量, 1 代表定性, -1 代表类型为空或无法识别
    public final int resolveCurveType() {
        String type = this.tCurves.getType();
        if (TextUtils.isEmpty(type)) {
            isDingLiang = -1;
            return -1;
        }

        // Matching is exact for the digit and the Chinese label, and case-insensitive for the
        // English word: "QUALITATIVE" gives 1, while " 0" or "2" fall through to -1.
        if (TextUtils.equals(type, "0") || TextUtils.equals(type, "定量") || type.equalsIgnoreCase("Quantitative")) {
            isDingLiang = 0;
            return 0;
        } else if (TextUtils.equals(type, "1") || TextUtils.equals(type, "定性") || type.equalsIgnoreCase("Qualitative")) {
            isDingLiang = 1;
            return 1;
        }

        isDingLiang = -1;
        return -1;
    }

    /**
     * signature is passed through unchanged, and the row is stamped with the time of this call.
     */
    public final ProductRow buildCurve(int signature) {
        return new ProductRow(
                baseInfo.getCode(),
                tCurves.getCurveId(),
                baseInfo.getName(),
                baseInfo.getUnit(),
                signature,
                baseInfo.getCategory(),
                baseInfo.getVersion(),
                baseInfo.getRemark(),
                tCurves.getFormula(),
                tCurves.getParameters(),
                this.isDingLiang,
                System.currentTimeMillis());
    }

    public final ArrayList buildSampleRecords() {
        ArrayList records = new ArrayList();

        // An empty sample list yields an empty ArrayList.
        for (SampleBean eachSample : this.samples) {
            // Commas in the values become slashes, e.g. "1.2,3.4" becomes "1.2/3.4".
            final String valueStr = eachSample.getValues().replace(",", "/");
            // A null or empty reference is stored as an empty string.
            final String refStr = TextUtils.isEmpty(eachSample.getReference()) ? "" : eachSample.getReference();
            // A count of zero or below is stored as 1, e.g. -2 becomes 1.
            final int replicateCount = eachSample.getReplicateCount() > 0 ? eachSample.getReplicateCount() : 1;

            ProductSample sampleItem = new ProductSample(
                    eachSample.getSampleNo(),
                    baseInfo.getCode(),
                    tCurves.getCurveId(),
                    valueStr,
                    refStr,
                    eachSample.getName(),
                    eachSample.getUnit(),
                    eachSample.getConcentration(),
                    replicateCount,
                    this.isDingLiang,
                    eachSample.getCutoff(),
                    eachSample.getRange(),
                    System.currentTimeMillis());

            records.add(sampleItem);
        }

        return records;
    }

    public final BaseBean getBaseInfo() {
        return this.baseInfo;
    }
}
