/*
 * Carries nine text and number fields of a check's choices and flattens them to a Parcel one field
 * at a time. writeToParcel and createFromParcel must keep the same order and types, because Parcel
 * values are read back by position, not by name.
 */
package app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last check's choices: stored in MMKV under "check_template" and handed between screens as
 * the Parcelable extra "extra_result". codes holds the items' sample codes, comma separated, in
 * test-line order.
 */
public class CheckTemplate implements Parcelable {
    public String productName = "";
    public int productType;
    public String batchNo = "";
    public String codes = "";
    public String operator = "";
    public String markNo = "";
    public String remark = "";
    public String sampleName = "";
    public String sampleNo = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. A field that is added or moved must change
        // createFromParcel in the same way, or every later field is read as the wrong value.
        dest.writeString(productName);
        dest.writeInt(productType);
        dest.writeString(batchNo);
        dest.writeString(codes);
        dest.writeString(operator);
        dest.writeString(markNo);
        dest.writeString(remark);
        dest.writeString(sampleName);
        dest.writeString(sampleNo);
    }

    public static final Creator<CheckTemplate> CREATOR = new Creator<CheckTemplate>() {
        @Override
        public CheckTemplate createFromParcel(Parcel in) {
            // Starts from the defaults and then overwrites every field. A string written as null
            // comes back as null, not as the empty default.
            CheckTemplate template = new CheckTemplate();
            template.productName = in.readString();
            template.productType = in.readInt();
            template.batchNo = in.readString();
            template.codes = in.readString();
            template.operator = in.readString();
            template.markNo = in.readString();
            template.remark = in.readString();
            template.sampleName = in.readString();
            template.sampleNo = in.readString();
            return template;
        }

        @Override
        public CheckTemplate[] newArray(int size) {
            return new CheckTemplate[size];
        }
    };
}
