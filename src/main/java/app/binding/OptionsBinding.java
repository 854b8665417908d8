/*
 * Binds the settings screen, whose only mapped view is a RecyclerView handed to
 * RecyclerBaseBinding. The root in slot 0 must be a LinearLayout. Construction runs u0, z0 and x0
 * in that order and leaves dirtyFlags at 0x2, which r0 reports as pending until p0 clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.check.OptionsViewModel;

/**
 * 设置界面
 */
public final class OptionsBinding extends RecyclerBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags = -1L;

    /**
     * Two slots are used: the root at 0 and the list at 1.
     */
    public OptionsBinding(View root) {
        // 按id收集根布局及子view
        this(root, ViewDataBinding.u0(root, 2, viewIdMap));
    }

    private OptionsBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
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
        // For id 1 the variable is cast to OptionsViewModel, so a non-null view model of a
        // different type throws ClassCastException. A null value passes the cast.
        if (1 == variableId) {
            OptionsViewModel viewModel = (OptionsViewModel) variable;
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
