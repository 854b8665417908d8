package com.mz.ssreader.bean;

import java.util.List;

/**
 * A reader's calibration model as the reader sends it (channel 2 as a whole, channel 3 for items,
 * params, brightness and exposure) and as it is stored per device. The JSON keys are the field
 * names. code is the version the reader reports on channel 1 when the model is current.
 */
public class CaliModel {
    private String code;
    private String version;
    private int brightness;
    private int exposure;
    private int leftLimit;
    private int rightLimit;
    private int minIndex;
    private int maxIndex;
    private List<Float> baseCurve;
    private List<jsonLevelCdis> levelCoefficients;
    private List<Object> levels;
    private List<Object> modelList;
    private List<CaliData> dataList;
    /** Stored with the model; the app only copies them. */
    private Object items;
    private Object params;

    public final String getCode() {
        return code;
    }

    public final String getVersion() {
        return version;
    }

    public final int getBrightness() {
        return brightness;
    }

    public final void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public final int getExposure() {
        return exposure;
    }

    public final void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public final int getLeftLimit() {
        return leftLimit;
    }

    public final int getRightLimit() {
        return rightLimit;
    }

    /** First sample index the strip analysis uses. */
    public final int getMinIndex() {
        return minIndex;
    }

    /** Last sample index the strip analysis uses. */
    public final int getMaxIndex() {
        return maxIndex;
    }

    /** Blank-strip curve subtracted from each measured curve. */
    public final List<Float> getBaseCurve() {
        return baseCurve;
    }

    public final List<jsonLevelCdis> getLevelCoefficients() {
        return levelCoefficients;
    }

    public final List<Object> getLevels() {
        return levels;
    }

    public final List<Object> getModelList() {
        return modelList;
    }

    /** One CaliData per product type and line count. */
    public final List<CaliData> getDataList() {
        return dataList;
    }

    public final Object getItems() {
        return items;
    }

    public final void setItems(Object items) {
        this.items = items;
    }

    public final Object getParams() {
        return params;
    }

    public final void setParams(Object params) {
        this.params = params;
    }
}
