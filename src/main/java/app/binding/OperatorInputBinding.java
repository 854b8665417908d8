/*
 * Binds the operator input screen. u0 collects the layout's views by id, and the private
 * constructor passes the edit text, its input layout and the list to AbstractImportBinding before
 * calling z0 and x0. Pending work is tracked in dirtyFlags under the instance lock: it is set to
 * 0x2 on construction, reported by r0 and cleared by p0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.common.CsvInputEditText;

/**
 * 输入干员的界面
 */
public final class OperatorInputBinding extends AbstractImportBinding {

    /**
     * Values are slot indices. For example, et_operator maps to 2 and is read back as a
     * CsvInputEditText from bindings[2].
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.input_operator, 1);
        viewIdMap.put(R.id.et_operator, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public long dirtyFlags = -1L;

    public OperatorInputBinding(View root) {
        // 按id收集根布局及子view
        // Count 4 is the three mapped views plus the root in slot 0.
        this(root, ViewDataBinding.u0(root, 4, viewIdMap));
    }

    private OperatorInputBinding(View root, Object[] bindings) {
        // The parent takes the edit text first and its input layout second, the reverse of their
        // slot order.
        super(root, (CsvInputEditText) bindings[2], (TextInputLayout) bindings[1], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        z0(root);

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel variable) {
        // Only id 1 is accepted, and the variable is not stored.
        if (1 == variableId) {
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean v0(int localFieldId, int mask, Object object) {
        return false;
    }
}
