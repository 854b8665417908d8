// Stand-in for AndroidX customview: AbsSavedState (obfuscated savedstate.ParcelableState).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
    public final Parcelable superState;

    public ParcelableState(Parcelable superState) {
        // Null is kept here, while AndroidX AbsSavedState throws IllegalArgumentException for it.
        this.superState = superState;
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        this.superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
