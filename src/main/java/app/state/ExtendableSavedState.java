/*
 * Saved state that carries a map from String keys to Bundles alongside its parent ParcelableState.
 * writeToParcel writes the entry count, then all keys as a string array, then all bundles as a
 * typed array. The Parcel constructor reads them back in that same order and rebuilds the map.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.x2_2;

import collection.LongArrays;
import collection.SimpleArrayMap;
import savedstate.ParcelableState;

public final class ExtendableSavedState extends ParcelableState {
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new x2_2(18);
	public final SimpleArrayMap states;

	public ExtendableSavedState(Parcelable parcelable) {
		super(parcelable);
		this.states = new SimpleArrayMap();
	}

	@Override
	public final String toString() {
		return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		SimpleArrayMap simpleArrayMap = this.states;
		int size = simpleArrayMap.size;
		parcel.writeInt(size);
		String[] keys = new String[size];
		Bundle[] bundles = new Bundle[size];
		// Copying by the same index keeps keys[i] and bundles[i] paired, and the reading
		// constructor relies on that pairing.
		for (int index = 0; index < size; index++) {
			keys[index] = (String) simpleArrayMap.keyAt(index);
			bundles[index] = (Bundle) simpleArrayMap.valueAt(index);
		}
		parcel.writeStringArray(keys);
		parcel.writeTypedArray(bundles, 0);
	}

	public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		// The count read first sizes both arrays, so it must match the value writeToParcel wrote
		// ahead of them.
		int readInt = parcel.readInt();
		String[] keys = new String[readInt];
		parcel.readStringArray(keys);
		Bundle[] bundles = new Bundle[readInt];
		parcel.readTypedArray(bundles, Bundle.CREATOR);
		SimpleArrayMap simpleArrayMap = new SimpleArrayMap(0);
		// An empty map shares the static empty arrays, otherwise storage is allocated up front.
		if (readInt == 0) {
			simpleArrayMap.hashes = LongArrays.EMPTY_HASHES;
			simpleArrayMap.array = LongArrays.EMPTY_ARRAY;
		} else {
			simpleArrayMap.allocArrays(readInt);
		}
		// size is set to 0 after allocation, so the puts below fill the map from empty.
		simpleArrayMap.size = 0;
		this.states = simpleArrayMap;
		// For example, two saved entries allocate room for two, then put keys[0] with bundles[0]
		// and keys[1] with bundles[1].
		for (int i = 0; i < readInt; i++) {
			this.states.put(keys[i], bundles[i]);
		}
	}
}
