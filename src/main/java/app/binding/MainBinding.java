/*
 * Binds a main-screen layout. The constructor has u0 collect views into an array indexed by the
 * slots in viewIds and casts four of them to ShapeableImageView for BaseImageBinding. It then
 * clears the ConstraintLayout tag, calls z0 with the root, sets the flags and calls x0. No model
 * is kept, so A0 only answers for variable id 1, p0 only clears the flags and v0 handles no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public final class MainBinding extends BaseImageBinding {

    /**
     * Each view id maps to a slot from 1 to 6; slot 0 has no entry and is read as the
     * ConstraintLayout, so u0 is asked for 7 slots.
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

    public MainBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 7, viewIds));
    }

    private MainBinding(final View root, final Object[] bindings) {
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
            // Set inside the lock because p0 clears and r0 reads the same field; with 2 pending,
            // r0 returns true until p0 runs.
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
