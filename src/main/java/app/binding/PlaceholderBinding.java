/*
 * Binds a layout that has only a ConstraintLayout root straight to ViewDataBinding, with no view
 * fields of its own. u0 gets one slot and no id table, the root's tag is cleared, and z0 and x0
 * run with the flags at 2. A0 keeps nothing, p0 only clears the flags and v0 handles no field.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mz.ssreader.base.BaseViewModel;

public final class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags = -1L;


    public PlaceholderBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 1, null));
    }

    private PlaceholderBinding(final View root, final Object[] bindings) {
        // superclass initialization
        super(null, root
                , 0
                );

        // start initializing views
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.z0(root);
        // rebind dirty flags
        synchronized (this) {
            // Left at 2 so r0 returns true until the first p0 clears it; no other code here sets a
            // bit.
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
