/*
 * Binding for a ConstraintLayout screen with a toolbar and a line chart, of which only the chart
 * is passed up to ChartBaseBinding. It binds no data: its only dirty bit, 0x2, is set in the
 * constructor and cleared by p0, and r0 reports true until then.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

public final class ChartBinding extends ChartBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.chart, 2);
    }

    /**
     * The -1L initializer runs before the constructor body, which then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChartBinding(View root) {
        // The count 3 is one past the highest slot in sViewsWithIds, the chart at 2.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 3, sViewsWithIds));
    }

    private ChartBinding(View root, Object[] bindings) {
        super(root, (LineChart) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Accepts only variable id 1 and keeps nothing from the value.
        return 1 == variableId;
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
