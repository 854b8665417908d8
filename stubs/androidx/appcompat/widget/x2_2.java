// Stand-in for AndroidX/Material: R8-merged Parcelable.Creator (obfuscated androidx.appcompat.widget.x2_2); kind picks the saved-state class.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class x2_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public x2_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (a) {
            case 17:
                return new app.button.CheckedSavedState(parcel, classLoader);
            case 18:
                return new app.state.ExtendableSavedState(parcel, classLoader);
            default:
                throw new UnsupportedOperationException("kind " + a);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (a) {
            case 17:
                return new app.button.CheckedSavedState[size];
            case 18:
                return new app.state.ExtendableSavedState[size];
            default:
                throw new UnsupportedOperationException("kind " + a);
        }
    }
}
