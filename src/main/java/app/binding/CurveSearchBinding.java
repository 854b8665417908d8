/*
 * Binds a search screen laid out in a LinearLayout: a toolbar, a query field, a result list and
 * select, delete and cancel buttons, all handed to ListToolbarBindingBase. No values flow from a
 * view model; the single dirty bit 0x2 is set in the constructor and cleared by p0, and r0 reports
 * true while it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.CurveViewModel;

public final class CurveSearchBinding extends ListToolbarBindingBase {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, and the
     * count 9 given in the constructor is one past the highest slot, 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.input_query, 2);
        sViewsWithIds.put(R.id.et_query, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.ll_buttons, 5);
        sViewsWithIds.put(R.id.btn_select, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }

    public long mDirtyFlags = -1L;

    public CurveSearchBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 9, sViewsWithIds));
    }

    private CurveSearchBinding(View root, Object[] bindings) {
        // Slots go in the order the base constructor expects, not slot order: cancel (8), delete
        // (7), select (6), query text (3), button row (5), list (4), toolbar (1).
        super(root, (Button) bindings[8], (Button) bindings[7], (Button) bindings[6],
                (TextInputEditText) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[4],
                (MaterialToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        if (1 == variableId) {
            // A variable that is not a CurveViewModel throws ClassCastException in this cast; a
            // matching one is accepted but not stored.
            CurveViewModel viewModel = (CurveViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
