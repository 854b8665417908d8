package app.model;

import java.util.ArrayList;

/**
 * A curve group: all `product` rows of one pid (one row per test item), as the curve list shows
 * it. latestUpdate is the newest update_time among the rows.
 */
public class ProductGroup {
    public final int id;
    public final String productCode;
    public final String productName;
    public final int productType;
    public final String batchNo;
    public final int tNum;
    public final long latestUpdate;
    public final ArrayList items;
    public boolean selected;

    public ProductGroup(int id, String productCode, String productName, int productType, String batchNo, int tNum, long latestUpdate, ArrayList items) {
        this.id = id;
        this.productCode = productCode;
        this.productName = productName;
        this.productType = productType;
        this.batchNo = batchNo;
        this.tNum = tNum;
        this.latestUpdate = latestUpdate;
        this.items = items;
    }
}
