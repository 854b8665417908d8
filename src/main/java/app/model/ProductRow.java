package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the `product` table: the curve of one test item (tid) within a curve group (pid).
 * Passed between screens as the Parcelable extra "extra_product".
 */
public class ProductRow implements Parcelable {
    public int pid;
    public int tid;
    public String productCode;
    public String productName;
    public int productType;
    public String batch;
    public int testNum;
    public int cLoc;
    public int ctSpace;
    public String itemName;
    public int dingLiang;
    public long updateTime;

    public ProductRow(int pid, int tid, String productCode, String productName, int productType, String batch, int testNum, int cLoc, int ctSpace, String itemName, int dingLiang, long updateTime) {
        this.pid = pid;
        this.tid = tid;
        this.productCode = productCode;
        this.productName = productName;
        this.productType = productType;
        this.batch = batch;
        this.testNum = testNum;
        this.cLoc = cLoc;
        this.ctSpace = ctSpace;
        this.itemName = itemName;
        this.dingLiang = dingLiang;
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(tid);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeInt(productType);
        dest.writeString(batch);
        dest.writeInt(testNum);
        dest.writeInt(cLoc);
        dest.writeInt(ctSpace);
        dest.writeString(itemName);
        dest.writeInt(dingLiang);
        dest.writeLong(updateTime);
    }

    public static final Creator<ProductRow> CREATOR = new Creator<ProductRow>() {
        @Override
        public ProductRow createFromParcel(Parcel in) {
            return new ProductRow(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString(),
                    in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readLong());
        }

        @Override
        public ProductRow[] newArray(int size) {
            return new ProductRow[size];
        }
    };
}
