/*
 * Binds an RluViewModel to a ConstraintLayout screen with a toolbar, a list, a divider and check
 * and export buttons, showing the subtitle of the CurveData in the view model's curveLiveData on
 * the toolbar. Setting the view model through A0 with id 1 marks bit 0x2, and a change reported
 * for local field 0 marks bit 0x1. p0 takes and clears the whole mask under the lock, then rereads
 * curveLiveData and writes its subtitle. Bit 0x4 is the full rebind set by the constructor so the
 * first p0 runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.rlu.RluViewModel;

import app.entity.CurveData;

public final class RluBinding extends RluBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from this table, and the count 7 given in the constructor is one past
        // slot 6.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ll_btn, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
        sViewsWithIds.put(R.id.btn_export, 6);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.curveLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): rebind all
    */
    public long mDirtyFlags = -1L;

    public RluBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.u0(root, 7, sViewsWithIds));
    }

    private RluBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[5], (Button) bindings[6], (MaterialDivider) bindings[3],
                (RecyclerView) bindings[2], (MaterialToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mToolbar.setTag(null);
        z0(root);
        synchronized(this) {
            // The -1L initializer has already run; 0x4 replaces it so the first p0 passes its 0x7
            // test and sets the subtitle.
            this.mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            mViewModel = (RluViewModel) variable;
            synchronized(this) {
                // Marking 0x2 makes the next p0 pass its 0x7 test, so the subtitle is reread from
                // the newly set view model.
                mDirtyFlags |= 0x2L;
            }
            U();
            x0();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the same index p0 passes to C0 with curveLiveData; any other id
                // reports no change.
                return onChangeViewModelMessageLiveData(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(int fieldId) {
        // Only fieldId 0 marks the curveLiveData bit; other field ids return false and leave the
        // mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void p0() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change flagged while the rest of p0
        // runs stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageSubtitle = null;
        RluViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData viewModelMessageLiveData = null;
        CurveData viewModelMessageLiveDataGetValue = null;

        // 0x7 covers all three bits in the mapping, so any pending change, whether a new view
        // model, a new curve or a rebind, leads to a full reread.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, null goes to C0 and the subtitle stays null, so the toolbar
                // subtitle is set to null.
                if (viewModel != null) {
                    // read viewModel.curveLiveData
                    viewModelMessageLiveData = viewModel.curveLiveData;
                }
            C0(0, viewModelMessageLiveData);


            if (viewModelMessageLiveData != null) {
                // read viewModel.curveLiveData.getValue()
                viewModelMessageLiveDataGetValue = (CurveData) viewModelMessageLiveData.d();
            }


            // A curveLiveData with no CurveData yet also leaves the subtitle null rather than
            // failing.
            if (viewModelMessageLiveDataGetValue != null) {
                // read viewModel.curveLiveData.getValue().getSubtitle()
                viewModelMessageSubtitle = viewModelMessageLiveDataGetValue.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mToolbar.setSubtitle(viewModelMessageSubtitle);
        }
    }
}
