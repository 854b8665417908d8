/*
 * Binds the curve detail list layout, finding the root and a RecyclerView by id, and otherwise
 * does no work per pass. A0 only checks the view model type, v0 never reports changes, and p0 just
 * clears the flags. The flags go from all ones to 0x2 in the constructor and then to zero after
 * the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.CurveDetailViewModel;

/**
 * Curve detail list binding with no bound expressions. It keeps only the dirty-flag protocol.
 */
public final class ActivityCurveDetailBindingImpl extends ActivityCurveDetailBinding {

    /**
     * Maps the recycler view's id to slot 1. The root takes slot 0 without an entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * All bits are set until the constructor narrows the value to 0x2. Every access shown happens
     * under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityCurveDetailBindingImpl(View root) {
        // 2 must stay above the highest slot read, which is 1. Slot 0 is the root LinearLayout.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 2, sViewsWithIds));
    }

    private ActivityCurveDetailBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized(this) {
            // 0x2 is the only bit ever set, and p0 clears it without touching a view.
            this.mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            // Any nonzero flag means a pass is due. After p0 this stays false, since nothing sets
            // a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        if (1 == variableId) {
            // A non-CurveDetailViewModel with id 1 throws ClassCastException. The value is
            // otherwise not kept.
            CurveDetailViewModel viewModel = (CurveDetailViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks work.
        return false;
    }

    @Override
    public final void p0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
