package com.mz.ssreader.bean;

/**
 * One row of level coefficients: for a product type and line count, the ratios in [MinValue,
 * MaxValue) are multiplied by Coefficient0..5, one per position. The JSON keys are the field names.
 */
public class jsonLevelCdis {
    private int ProType;
    private int TNo;
    private float MinValue;
    private float MaxValue;
    private String Coefficient0;
    private String Coefficient1;
    private String Coefficient2;
    private String Coefficient3;
    private String Coefficient4;
    private String Coefficient5;

    public final int getProType() {
        return ProType;
    }

    public final int getTNo() {
        return TNo;
    }

    public final float getMinValue() {
        return MinValue;
    }

    public final float getMaxValue() {
        return MaxValue;
    }

    public final String getCoefficient0() {
        return Coefficient0;
    }

    public final String getCoefficient1() {
        return Coefficient1;
    }

    public final String getCoefficient2() {
        return Coefficient2;
    }

    public final String getCoefficient3() {
        return Coefficient3;
    }

    public final String getCoefficient4() {
        return Coefficient4;
    }

    public final String getCoefficient5() {
        return Coefficient5;
    }
}
