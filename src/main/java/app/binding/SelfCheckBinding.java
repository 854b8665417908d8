/*
 * Binds a self-check layout: a toolbar, a bottom frame holding a self-check button, an info
 * section with product-type and number AutoCompleteTextViews, and a result section with a result
 * TextView and dividers. Eight of its views go to BaseSelfCheckBinding, while the toolbar and the
 * bottom frame are cast but not stored. The flags start at 0x2 before x0, and A0 accepts id 1 only
 * with a SelfCheckViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

/**
 * 自检布局的数据绑定类
 */
public final class SelfCheckBinding extends BaseSelfCheckBinding {

    /**
     * Maps each view resource id to its bindings index, 1 to 10; for example,
     * R.id.self_check_result maps to 10 and is passed as the last super argument.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.topbar, 1);
        viewIds.put(R.id.bottom, 2);
        viewIds.put(R.id.btn_self_check, 3);
        viewIds.put(R.id.info, 4);
        viewIds.put(R.id.act_product_type, 5);
        viewIds.put(R.id.act_t_num, 6);
        viewIds.put(R.id.divider_info, 7);
        viewIds.put(R.id.result, 8);
        viewIds.put(R.id.divider_result, 9);
        viewIds.put(R.id.self_check_result, 10);
    }

    /**
     * Any nonzero value, such as the initial -1 or the constructor's 0x2, makes r0 return true
     * until p0 sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public SelfCheckBinding(View root) {
        // The length 11 covers index 0, the outer ConstraintLayout, plus the ten ids in viewIds,
        // so the highest read, bindings[10], is in range.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 11, viewIds));
    }

    private SelfCheckBinding(View root, Object[] bindings) {
        // The super arguments are the product-type (5) and number (6) fields, the button (3), the
        // info (7) and result (9) dividers, the info (4) and result (8) layouts, and the result
        // text (10). Pairs of the same type compile even when swapped, so their order must be
        // kept.
        super(root, (AutoCompleteTextView) bindings[5], (AutoCompleteTextView) bindings[6], (Button) bindings[3], (MaterialDivider) bindings[7], (MaterialDivider) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (TextView) bindings[10]);
        // the bottom container and the toolbar are mapped but not kept by this binding
        FrameLayout bottom = (FrameLayout) bindings[2];
        // The casts still fail with ClassCastException if index 1 or 2 holds a view of another
        // type.
        MaterialToolbar toolbar = (MaterialToolbar) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized (this) {
            // Written under the instance lock, as in p0 and r0, and before x0, so r0 stays true
            // until p0 clears it.
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // A view model passed with id 1 must be a SelfCheckViewModel or the cast throws
        // ClassCastException; every other id returns false.
        if (1 == id) {
            // the layout binds nothing from the view model; only its type is checked
            SelfCheckViewModel viewModel = ((SelfCheckViewModel) vm);
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so this always reports a field change as not handled.
        return false;
    }

}
