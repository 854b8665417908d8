package com.mz.ssreader.bean;

/** The "baseInfo" object of a scanned curve code. */
public class BaseBean {
    private int code;
    private String name;
    private String unit;
    private String category;
    private int version;
    private int remark;
    private int productType;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getCategory() {
        return category;
    }

    public int getVersion() {
        return version;
    }

    public int getRemark() {
        return remark;
    }

    public int getProductType() {
        return productType;
    }
}
