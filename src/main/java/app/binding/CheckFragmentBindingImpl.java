/*
 * Binds the check screen to CheckViewModel's connected flag: while connected, the progress
 * indicator is gone and the container and list are shown, and otherwise the reverse. A0 stores the
 * view model and marks it dirty, v0 turns a change in observed slot 0 into a dirty bit through
 * onChangeViewModelConnected, r0 reports pending bits, and p0 consumes them and writes the
 * visibilities. Dirty bits are 0x1 for a changed connected value, 0x2 for a replaced view model
 * and 0x4 for the initial bind set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.check.CheckViewModel;

public final class CheckFragmentBindingImpl extends CheckBindingBase {

    /**
     * Maps layout ids to the bindings array slots read in the private constructor: topbar goes to
     * index 4 (toolbar) and btn_check to index 5 (button).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
    }
    /**
     * Pending-change bits, guarded by synchronized(this). The constructor overwrites the starting
     * -1 with 0x4, so the first p0 runs the full update.
     */
    public long dirtyFlags = -1L;
    public CheckFragmentBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.u0(view, 6, sViewsWithIds));
    }

    private CheckFragmentBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[2]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (LinearProgressIndicator) bindings[1]
                , (RecyclerView) bindings[3]
                , (MaterialToolbar) bindings[4]);
        // Tags are cleared on the four views at slots 0 to 3; the id-mapped toolbar and button are
        // left untouched.
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.recyclerView.setTag(null);
        z0(view);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        x0();
    }
    @Override
    public final boolean A0(int variableId, BaseViewModel value) {
        // Only variable id 1 is handled; any other id returns false and leaves the view model
        // unchanged.
        if (1 == variableId) {
            this.viewModel = (CheckViewModel) value;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            U();
            x0();
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnected(androidx.lifecycle.LiveData connected, int fieldId) {
        // Only field id 0 sets the connected bit; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }


    @Override
    public final void p0() {
        // Copies and zeroes dirtyFlags under the lock, then works on the local copy, so a change
        // that arrives during the pass sets a fresh bit for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckViewModel viewModel = this.viewModel;
        // Any of the three bits means connected must be re-read: the value changed, the view model
        // was swapped, or this is the first bind. Slot 0 passed to C0 is the slot v0 routes to
        // onChangeViewModelConnected.
        long connectedDirty = dirtyFlags & 7L;
        int listVisibility = 0;
        int progressVisibility;
        if (connectedDirty != 0L) {
            Boolean viewModelConnectedGetValue = null;
            androidx.lifecycle.MutableLiveData viewModelConnected;
            if (viewModel != null) {
                viewModelConnected = viewModel.connected;
            } else {
                viewModelConnected = null;
            }
            C0(0, viewModelConnected);
            if (viewModelConnected != null) {
                viewModelConnectedGetValue = (Boolean) viewModelConnected.d();
            }
            boolean connected;
            // A null view model and an unset value both count as disconnected. For example, a
            // fresh binding with no view model shows the progress bar (0) and hides the container
            // and list (8).
            if (viewModelConnectedGetValue == null) {
                connected = false;
            } else {
                connected = viewModelConnectedGetValue;
            }
            if (connectedDirty != 0L) {
                dirtyFlags |= connected ? 80L : 40L;
            }
            progressVisibility = connected ? 8 : 0;
            if (!connected) {
                listVisibility = 8;
            }
        } else {
            progressVisibility = 0;
        }

        // The views are written under the same mask the values were computed under, so the default
        // zeros from the else branch never reach them.
        if ((dirtyFlags & 7L) != 0L) {
            this.container.setVisibility(listVisibility);
            this.progressIndicator.setVisibility(progressVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }
    @Override
    public final boolean r0() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeViewModelConnected((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
}
