/*
 * Saved state that adds a single checked flag on top of the parent ParcelableState, written to and
 * read from a Parcel as one int.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.x2_2;

import savedstate.ParcelableState;

public final class CheckedSavedState extends ParcelableState {
	public static final Parcelable.Creator<CheckedSavedState> CREATOR = new x2_2(17);
	public boolean checked;

	public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		if (classLoader == null) {
			CheckedSavedState.class.getClassLoader();
		}

		// The read happens after the parent's data, matching the write order in writeToParcel;
		// only the value 1 restores true.
		this.checked = parcel.readInt() == 1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(this.checked ? 1 : 0);
	}

	public CheckedSavedState(Parcelable superState) {
		super(superState);
	}
}
