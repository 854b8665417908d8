/*
 * Binds the device list layout so the recycler view is visible only while the view model's
 * refreshing LiveData holds true. A0 stores the model and sets bit 0x2, and a change to the
 * refreshing LiveData reaches v0 and Field0, which set bit 0x1. The constructor seeds bit 0x4. p0
 * takes all bits at once, re-reads the value and applies the visibility, while r0 reports whether
 * any bit is waiting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.device.DeviceViewModel;

/**
 * 设备列表布局的数据绑定类
 */
public final class ActivityDeviceBindingImpl extends ActivityDeviceBinding {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root and slot 1 the
     * RecyclerView, which has no id entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.topbar, 2);
    }

    /**
     * All bits are set, so r0 reports pending work until the constructor stores its first value.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeviceBindingImpl(View root) {
        // The 3 is the bindings array size and must exceed the largest slot used, 2.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 3, viewIds));
    }

    private ActivityDeviceBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
        // the toolbar is mapped but not kept by this binding
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        z0(root);
        synchronized (this) {
            // Bits 0x1 and 0x2 are taken by refreshing and view model changes. 0x4 is still inside
            // mask 0x7, so the first p0 pass sets the list visibility.
            mDirtyFlags = 0x4L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Only variable id 1 is accepted, and a view model of another type throws
        // ClassCastException here.
        if (1 == id) {
            mViewModel = ((DeviceViewModel) vm);
            synchronized (this) {
                // OR-ing keeps bits that are already pending, such as a refreshing change not yet
                // bound.
                mDirtyFlags |= 0x2L;
            }
            U();
            super.x0();
            return true;
        }
        return false;
    }


    /**
     * 执行绑定：刷新状态为true时显示列表，否则隐藏列表
     */
    @Override
    public final void p0() {
        long dirtyFlags = 0;

        // Reading and clearing the flags under one lock keeps any bit set during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DeviceViewModel viewModel = this.mViewModel;
        // Mask 0x7 covers bits 0x1, 0x2 and 0x4, so any of the three sources triggers a recompute.
        // For example, a new view model alone (0x2) still re-reads refreshing.
        long dirtyFlagsRefresh = (dirtyFlags & 0x7L);
        int viewModelRefreshingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData viewModelRefreshing = null;
        Boolean viewModelRefreshingValue = null;
        boolean viewModelRefreshingGet = false;

        if (dirtyFlagsRefresh != 0) {
            if (viewModel != null) {
                // The field is read afresh on every dirty pass, so a newly set model's LiveData is
                // the one used.
                viewModelRefreshing = viewModel.refreshing;
            }

            // Local field id 0 must match case 0 in v0, which routes changes to Field0.
            C0(0, viewModelRefreshing);

            if (viewModelRefreshing != null) {
                // read viewModel.refreshing value
                viewModelRefreshingValue = (Boolean) viewModelRefreshing.d();
            }

            // A null view model, observable or value counts as not refreshing, so the list ends up
            // invisible.
            viewModelRefreshingGet = viewModelRefreshingValue != null && viewModelRefreshingValue;

            if (dirtyFlagsRefresh != 0) {
                // Bits 0x10 and 0x8 only record which branch was taken, in this local copy. They
                // fall outside mask 0x7 and are never stored back into mDirtyFlags.
                dirtyFlags |= viewModelRefreshingGet ? 0x10L : 0x8L;
            }

            // INVISIBLE keeps the list's layout space, unlike GONE.
            viewModelRefreshingViewVISIBLEViewINVISIBLE = (viewModelRefreshingGet) ? View.VISIBLE : View.INVISIBLE;
        }

        // This uses the same mask as the compute block, so the local's starting value of 0 is
        // never written unless it was recomputed first.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(viewModelRefreshingViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            // True while any of bits 0x1, 0x2 or 0x4 is still waiting for a p0 pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // Only local field 0 is registered in p0, so any other id gets false and marks nothing.
        switch (localFieldId) {
            case 0:
                return Field0((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    // 刷新状态变化时标记需要重新绑定
    private boolean Field0(androidx.lifecycle.LiveData ObserverLifecycleOwner, int fieldId) {
        // Only field id 0 sets the refreshing bit 0x1. Any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
