package com.mz.ssreader.bean;

/** The "tCurves" object of a scanned curve code. */
public class TCurvesBean {
    private String type;
    private int curveId;
    private int formula;
    private String parameters;

    public String getType() {
        return type;
    }

    public int getCurveId() {
        return curveId;
    }

    public int getFormula() {
        return formula;
    }

    public String getParameters() {
        return parameters;
    }
}
