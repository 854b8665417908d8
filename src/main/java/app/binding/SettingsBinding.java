/*
 * Binds the settings layout. u0 fills 19 slots from the root using viewIds, and fourteen of them
 * are cast to MaterialDivider or TextView and handed to ActivitySettingsBinding. The
 * ConstraintLayout in slot 0 gets a null tag before z0 and x0 run. The flags field is then 2, and
 * only p0 returns it to 0; v0 handles no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/**
 * Binds the settings layout to the views ActivitySettingsBinding takes. The variable passed to
 * A0 is never stored, so no view here follows a model.
 */
public final class SettingsBinding extends ActivitySettingsBinding {

    /**
     * Slots 1 to 18 follow the layout; for example R.id.tv_about maps to 18, and bindings[18] is
     * passed as the fifth view. The 19 given to u0 is one above the highest slot, 18.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.topbar, 1);
        viewIds.put(R.id.tv_operator, 2);
        viewIds.put(R.id.tv_device, 3);
        viewIds.put(R.id.divider_device_param, 4);
        viewIds.put(R.id.tv_device_param, 5);
        viewIds.put(R.id.divider_rlu, 6);
        viewIds.put(R.id.tv_rlu, 7);
        viewIds.put(R.id.divider_check, 8);
        viewIds.put(R.id.tv_check, 9);
        viewIds.put(R.id.divider_self_check, 10);
        viewIds.put(R.id.tv_self_check, 11);
        viewIds.put(R.id.tv_model, 12);
        viewIds.put(R.id.divider_model, 13);
        viewIds.put(R.id.tv_function_settings, 14);
        viewIds.put(R.id.divider_function_settings, 15);
        viewIds.put(R.id.tv_language_settings, 16);
        viewIds.put(R.id.divider_language, 17);
        viewIds.put(R.id.tv_about, 18);
    }

    public SettingsBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 19, viewIds));
    }

    private SettingsBinding(final View root, final Object[] bindings) {
        // superclass initialization
        super(root
                , (MaterialDivider) bindings[4]  // R.id.divider_device_param
                , (MaterialDivider) bindings[13]  // R.id.divider_model
                , (MaterialDivider) bindings[6]  // R.id.divider_rlu
                , (MaterialDivider) bindings[10]  // R.id.divider_self_check
                , (TextView) bindings[18]  // R.id.tv_about
                , (TextView) bindings[9]  // R.id.tv_check
                , (TextView) bindings[3]  // R.id.tv_device
                , (TextView) bindings[5]  // R.id.tv_device_param
                , (TextView) bindings[14]  // R.id.tv_function_settings
                , (TextView) bindings[16]  // R.id.tv_language_settings
                , (TextView) bindings[12]  // R.id.tv_model
                , (TextView) bindings[2]  // R.id.tv_operator
                , (TextView) bindings[7]  // R.id.tv_rlu
                , (TextView) bindings[11]  // R.id.tv_self_check
                );

        // start initializing views
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.z0(root);
        // rebind dirty flags
        synchronized (this) {
            // The value 2 makes r0 return true until p0 runs.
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
            // Returns true for id 1 so the caller sees the variable as known, though no view
            // changes.
            return true;
        }

        // didn't find any
        return false;
    }

    @Override
    public final void p0() {

        synchronized (this) {
            // Only clears the flags; this method writes no view.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {

        synchronized (this) {
            // Read under the same lock p0 uses; a long field read without it could see a write
            // half done.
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

            // Every local field id lands here and returns false, leaving the flags unchanged.
            default:
                //no valid field or no field assigned
                return false;
        }
    }

}
