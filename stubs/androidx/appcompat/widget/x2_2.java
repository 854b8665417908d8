// Stand-in for AndroidX/Material: R8-merged Parcelable.Creator (obfuscated androidx.appcompat.widget.x2_2; compile-only, kind 17 CheckedSavedState, 18 ExtendableSavedState, which no screen saves).
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class x2_2 implements Parcelable.ClassLoaderCreator {
    public x2_2(int kind) {
    }

    /**
     * Returns null here. Platform creators build the saved state, and newArray gives an array of
     * the size asked.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
