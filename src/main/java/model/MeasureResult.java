/*
 * Carries one RLU test between screens as a Parcelable. writeToParcel writes the scalars and lists
 * in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order. The list fields start as empty ArrayLists so that readList can fill them
 * in place. A new field must be written and read at the same position in both methods, or every
 * later value is read shifted.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One RLU test: the raw curve of the strip and the C and T values computed from it. Tests of one
 * batch share testNo. Passed to the chart screen as the "extra_result" parcel.
 */
public final class MeasureResult implements Parcelable {
    public String deviceName;
    // sample title typed on the RLU screen
    public String title;
    // product type of the calibration: 0 card, 1 strip, 5 strip 85
    public int productType;
    public String testNo;
    public long testTime;
    // number of T lines
    public int tCount;
    // the curve as read from the device
    public List<Float> rawData = new ArrayList<>();
    // C line position in rawData
    public int cLoc;
    public float origC;
    public float regressC;
    // T line positions, then the per-T values
    public List<Integer> tLocs = new ArrayList<>();
    public List<Float> origTs = new ArrayList<>();
    public List<Float> regressTs = new ArrayList<>();
    public List<Float> origRlus = new ArrayList<>();
    public List<Float> origCrossDtRlus = new ArrayList<>();
    public List<Float> regressRRlus = new ArrayList<>();
    public List<Float> regressRqRlus = new ArrayList<>();
    public List<Float> regressRaRlus = new ArrayList<>();

    public MeasureResult() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, filling the already created lists
     * rather than replacing them.
     */
    private MeasureResult(Parcel in) {
        deviceName = in.readString();
        title = in.readString();
        productType = in.readInt();
        testNo = in.readString();
        testTime = in.readLong();
        tCount = in.readInt();
        // readList needs a class loader to rebuild its elements, and the boxed Float and Integer
        // values load through this class's loader.
        ClassLoader loader = MeasureResult.class.getClassLoader();
        in.readList(rawData, loader);
        cLoc = in.readInt();
        origC = in.readFloat();
        regressC = in.readFloat();
        in.readList(tLocs, loader);
        in.readList(origTs, loader);
        in.readList(regressTs, loader);
        in.readList(origRlus, loader);
        in.readList(origCrossDtRlus, loader);
        in.readList(regressRRlus, loader);
        in.readList(regressRqRlus, loader);
        in.readList(regressRaRlus, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(title);
        dest.writeInt(productType);
        dest.writeString(testNo);
        dest.writeLong(testTime);
        dest.writeInt(tCount);
        dest.writeList(rawData);
        dest.writeInt(cLoc);
        dest.writeFloat(origC);
        dest.writeFloat(regressC);
        dest.writeList(tLocs);
        dest.writeList(origTs);
        dest.writeList(regressTs);
        dest.writeList(origRlus);
        dest.writeList(origCrossDtRlus);
        dest.writeList(regressRRlus);
        dest.writeList(regressRqRlus);
        dest.writeList(regressRaRlus);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The platform rebuilds instances through this creator; newArray serves typed arrays of them.
     */
    public static final Creator<MeasureResult> CREATOR = new Creator<MeasureResult>() {
        @Override
        public MeasureResult createFromParcel(Parcel in) {
            return new MeasureResult(in);
        }

        @Override
        public MeasureResult[] newArray(int size) {
            return new MeasureResult[size];
        }
    };
}
