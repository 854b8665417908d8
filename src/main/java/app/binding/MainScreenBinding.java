/*
 * Binds a main-screen layout to BaseImageBinding. u0 fills an array of 7 slots from the root using
 * viewIds, and slots 4, 3, 5 and 6 go to the superclass as ShapeableImageView in check, curve,
 * records, settings order. The ConstraintLayout in slot 0 gets a null tag before z0 and x0 run.
 * Flags are 2 after construction, and only p0 clears them, since A0 keeps no variable and v0
 * handles no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public final class MainScreenBinding extends BaseImageBinding {

    /**
     * Ids of the six child views and their slots; the highest slot is 6, so the 7 passed to u0
     * must grow if a slot above it is added.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.iv_logo, 1);
        viewIds.put(R.id.flow, 2);
        viewIds.put(R.id.cv_curve, 3);
        viewIds.put(R.id.cv_check, 4);
        viewIds.put(R.id.cv_records, 5);
        viewIds.put(R.id.cv_settings, 6);
    }

    public MainScreenBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 7, viewIds));
    }

    private MainScreenBinding(View root, Object[] bindings) {
        // superclass initialization
        super(root
                , (ShapeableImageView) bindings[4]  // R.id.cv_check
                , (ShapeableImageView) bindings[3]  // R.id.cv_curve
                , (ShapeableImageView) bindings[5]  // R.id.cv_records
                , (ShapeableImageView) bindings[6]  // R.id.cv_settings
                );

        // start initializing views
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.z0(root);
        // rebind dirty flags
        synchronized (this) {
            dirtyFlags = 2;
        }
        x0();
    }

    @Override
    public final boolean A0(
            int variableId
            , BaseViewModel variable) {

        // finds the variable
        if (1 == variableId) {
            // Id 1 is reported as handled, yet nothing is stored and no flag is set, so binding a
            // model leaves the views as they are.
            return true;
        }

        // didn't find any
        return false;
    }

    @Override
    public final void p0() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {

        synchronized (this) {
            if (dirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(
            int localFieldId, int fieldId, Object object) {

        switch (localFieldId) {

            default:
                //no valid field or no field assigned
                return false;
        }
    }

}
