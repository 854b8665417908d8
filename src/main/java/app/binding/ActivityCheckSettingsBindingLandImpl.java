/*
 * Binds the landscape check settings layout with the same slot table, casts and dirty-flag cycle
 * as the portrait binding. Eight views are found by id and cast into the shared base fields, and
 * the first p0 pass drops the single pending flag set at construction. From then on r0 keeps
 * returning false, because neither A0 nor v0 ever sets a bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import binding.ActivityCheckSettingsBinding;

/**
 * Matches ActivityCheckSettingsBindingImpl slot for slot. The two id tables and casts must be
 * changed together.
 */
public final class ActivityCheckSettingsBindingLandImpl extends ActivityCheckSettingsBinding {

    /**
     * Static and shared across instances. Each slot number is the index the constructor reads from
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. In the code shown it is read and written only under this object's
     * lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 becomes the base constructor's fourth view argument, after slots 8, 6 and 5, so
        // table order and argument order differ.
        sViewsWithIds.put(R.id.product_card, 1);

        sViewsWithIds.put(R.id.product_strip, 2);

        sViewsWithIds.put(R.id.product_strip_85, 3);

        sViewsWithIds.put(R.id.product_code, 4);

        sViewsWithIds.put(R.id.operator, 5);

        sViewsWithIds.put(R.id.mark_no, 6);

        sViewsWithIds.put(R.id.remark, 7);

        sViewsWithIds.put(R.id.btn_next, 8);

    }

    public ActivityCheckSettingsBindingLandImpl(View rootView) {
        // Nine slots: the root at 0 and the eight table ids at 1 to 8.
        this(rootView, androidx.databinding.ViewDataBinding.u0(rootView, 9, sViewsWithIds));
    }

    private ActivityCheckSettingsBindingLandImpl(View rootView, Object[] bindings) {
        // Slots 1 to 7 must be SwitchMaterial and slot 8 a Button, or the cast throws.
        super(rootView, (Button) bindings[8], (SwitchMaterial) bindings[6], (SwitchMaterial) bindings[5],
                (SwitchMaterial) bindings[1], (SwitchMaterial) bindings[4], (SwitchMaterial) bindings[2],
                (SwitchMaterial) bindings[3], (SwitchMaterial) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        z0(rootView);
        synchronized (this) {
            // The single pending bit is cleared by the first p0 pass, so r0 is true only until
            // then.
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel model) {
        // Id 1 is accepted but the model is ignored, and no dirty bit is set.
        return 1 == variableId;
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            // Returns false only when every bit is clear; any leftover bit reports pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void p0() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }
}
