/*
 * Holds one check's product fields, outcome and screen selections as public mutable fields that
 * callers read and write directly. applyProduct copies a curve's product fields. update starts a
 * new unsaved record but keeps those fields, and clearResult resets only the outcome.
 */
package app.db.entity;

import app.model.ProductRow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the `result` table, and the check screen's current record. id is the rid column;
 * -1 marks a record that is not saved yet. result is 1 when every item passed, 0 otherwise, -1
 * before a check. testNum is the number of test lines of the selected curve.
 */
public class CheckRecord {
    public long id = -1L;
    public int productType = -1;
    public String productName = "";
    public String productCode = "";
    public int dingLiang;
    public String batchNo = "";
    public String operator = "";
    public String markNo = "";
    public String remark = "";
    public String imagePath = "";
    public int upload;
    public int result = -1;
    public long createTime;
    public int testNum;
    /**
     * The selection indexes all start at -1, and nothing here checks them against the lists they
     * index.
     */
    public int sampleIndex = -1;
    public int curveIndex = -1;
    public int resultIndex = -1;
    public int curveId = -1;
    public int methodIndex = -1;
    public int unitIndex = -1;
    public int rangeIndex = -1;

    /** Takes the product fields of the curve row the check runs on. */
    public void applyProduct(ProductRow product) {
        // Only the six product fields change; id, result, operator and the selection indexes stay
        // as they are.
        productType = product.productType;
        productName = product.productName;
        productCode = product.productCode;
        batchNo = product.batch;
        dingLiang = product.dingLiang;
        testNum = product.testNum;
    }

    /** Forgets the outcome of the last check. */
    public void clearResult() {
        result = -1;
    }

    /** A new check starts a new record: it has no id and no photo until it is saved. */
    public void update() {
        // Product fields, operator, result and indexes survive, so a repeated check reuses them.
        id = -1L;
        imagePath = "";
    }

    /** The record id as shown in the check header. */
    public String idText() {
        // An unsaved record shows as "-1".
        return String.valueOf(id);
    }

    public String getTestTime() {
        // A new formatter is built on each call, in the device locale. A createTime of 0 prints
        // the start of the epoch in the device time zone, for example 1970-01-01 08:00:00 at
        // UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(createTime));
    }
}
