/*
 * Holds the crop view and error text without binding any data to them. A0 accepts variable id 1
 * without storing it, v0 never reacts to observed fields, and p0 only clears the pending bits. As
 * a result, r0 is true only while dirtyFlags is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.yalantis.ucrop.view.UCropView;

/**
 * Data binding for the crop layout.
 */
public final class CropBindingImpl extends CropBinding {

    /**
     * Maps the crop view and error text ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, so r0 reports nothing pending until a bit is set.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.u_crop_view, 1);
        sViewsWithIds.put(R.id.tv_error, 2);
    }

    public CropBindingImpl(View view, ConstraintLayout layout, TextView errorView, UCropView cropView) {
        super(view, layout, errorView, cropView);
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel value) {
        return 1 == variableId;
    }

    @Override
    public final void p0() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
