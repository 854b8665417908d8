/*
 * Binds the device list header to a DeviceViewModel. setViewModel and changes to the scanning
 * LiveData set bits in mDirtyFlags, and p0 takes and clears those bits in one step before setting
 * the loader and scan button visibility from the scanning value. v0 receives changes for local
 * field 0, and r0 reports whether any change is still pending. The constructor marks the initial
 * binding, so the first pass runs even before a model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.device.DeviceViewModel;
import com.mz.ssreader.widgets.QMUILoadingView;

/**
 * Shows the loading view and hides the scan button while the view model reports
 * scanning.
 */
public final class HeaderDeviceBindingImpl extends HeaderDeviceBinding {

    /**
     * Maps layout ids to binding slots 3 to 6; the constructor casts each slot to the type of the
     * field it fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: scanning LiveData, bit 1: view model, bit 2: initial binding
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.paired_device, 3);

        sViewsWithIds.put(R.id.paired_recyclerview, 4);

        sViewsWithIds.put(R.id.available_devices, 5);

        sViewsWithIds.put(R.id.emptyView, 6);

    }

    public HeaderDeviceBindingImpl(View rootView) {
        // Seven slots: the root at 0, the loading view at 1, the scan button at 2, the table ids at
        // 3 to 6.
        this(rootView, androidx.databinding.ViewDataBinding.u0(rootView, 7, sViewsWithIds));
    }

    private HeaderDeviceBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (TextView) bindings[6], (QMUILoadingView) bindings[1], (TextView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[2]);
        // View without a binding; only its type is checked
        TextView availableDevices = (TextView) bindings[5];
        mLoadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This is slot 2, not the available_devices view at slot 5 held in the local above.
        mScanButton.setTag(null);
        z0(rootView);
        // The -1 from the field initializer is replaced here by the initial-binding bit alone.
        // With no model set yet, the first pass reads scanning as false, so the scan button is
        // visible and the loader invisible.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        x0();
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel model) {
        // Only variable id 1 is handled, and model must then be a DeviceViewModel or the cast
        // throws ClassCastException; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((DeviceViewModel) model);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DeviceViewModel viewModel) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        U();
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial bit 0x4 before the first
            // pass.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void p0() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceViewModel viewModel = this.mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;

        int loadingViewVisibility = 0;
        int scanButtonVisibility;

        if (viewModelDirtyFlags != 0L) {
            Boolean viewModelScanningGet = null;
            androidx.lifecycle.MutableLiveData viewModelScanning = null;
            if (viewModel != null) {
                viewModelScanning = viewModel.scanning;
            }
            // 0 is the same local field id that v0 tests before it sets bit 0x1.
            C0(0, viewModelScanning);
            if (viewModelScanning != null) {
                viewModelScanningGet = (Boolean) viewModelScanning.d();
            }
            boolean scanning;
            // A null Boolean from a missing view model, LiveData or value counts as not scanning.
            if (viewModelScanningGet == null) {
                scanning = false;
            } else {
                scanning = viewModelScanningGet;
            }
            if (viewModelDirtyFlags != 0L) {
                // 80 (0x50) and 40 (0x28) set bits only outside 0x7, and only in the local copy,
                // so the check below is unaffected.
                dirtyFlags |= scanning ? 80L : 40L;
            }
            // View.VISIBLE is 0. Scanning hides the scan button and shows the loader; not
            // scanning gives the reverse.
            scanButtonVisibility = scanning ? View.INVISIBLE : View.VISIBLE;
            if (!scanning) {
                loadingViewVisibility = View.INVISIBLE;
            }
        } else {
            // This value is never applied, because the check below uses the same 0x7 mask and
            // fails on this path.
            scanButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mLoadingView.setVisibility(loadingViewVisibility);
            this.mScanButton.setVisibility(scanButtonVisibility);
        }
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData viewModelScanning = (androidx.lifecycle.LiveData) object;
            // Only local field 0 with field id 0 marks bit 0x1; every other pair returns false and
            // marks nothing.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
}
