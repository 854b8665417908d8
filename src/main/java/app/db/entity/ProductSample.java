/*
 * Value type for a product_sample row, with a thirteen-argument constructor shared by
 * QueryCallable and the Parcel creator. The same field sequence appears three times: the
 * constructor's parameters, writeToParcel, and createFromParcel's arguments. A change to one must
 * be mirrored in the other two.
 */
package app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the `product_sample` table: a sample that can be picked for the test item tid.
 * code is the sample_name column, name the unit column, lowLimit and highLimit the
 * curve_range_max and curve_range_min columns, in the order TestItem takes them. Passed back from
 * the options screen as the Parcelable extra "extra_sample_name".
 */
public class ProductSample implements Parcelable {
    public int sid;
    public int pid;
    public int tid;
    public String code;
    public String name;
    public float lowLimit;
    public float highLimit;
    public String length;
    public int dilutionFactor;
    public int dingLiang;
    public int version;
    public String method;
    public long updateTime;

    /**
     * Stores the arguments as given, with no checks. code, name, length and method may be null
     * when their columns are NULL.
     */
    public ProductSample(int sid, int pid, int tid, String code, String name, float lowLimit, float highLimit, String length, int dilutionFactor, int dingLiang, int version, String method, long updateTime) {
        this.sid = sid;
        this.pid = pid;
        this.tid = tid;
        this.code = code;
        this.name = name;
        this.lowLimit = lowLimit;
        this.highLimit = highLimit;
        this.length = length;
        this.dilutionFactor = dilutionFactor;
        this.dingLiang = dingLiang;
        this.version = version;
        this.method = method;
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order matches the constructor's parameter order, so createFromParcel can pass
        // the reads straight through.
        dest.writeInt(sid);
        dest.writeInt(pid);
        dest.writeInt(tid);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeFloat(lowLimit);
        dest.writeFloat(highLimit);
        dest.writeString(length);
        dest.writeInt(dilutionFactor);
        dest.writeInt(dingLiang);
        dest.writeInt(version);
        dest.writeString(method);
        dest.writeLong(updateTime);
    }

    public static final Creator<ProductSample> CREATOR = new Creator<ProductSample>() {
        @Override
        public ProductSample createFromParcel(Parcel in) {
            // This works because Java evaluates arguments left to right, so each read takes the
            // next value in the written order: sid, pid, tid, code, name, lowLimit, highLimit,
            // length, three ints, method, updateTime.
            return new ProductSample(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readFloat(),
                    in.readFloat(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readLong());
        }

        @Override
        public ProductSample[] newArray(int size) {
            return new ProductSample[size];
        }
    };
}
