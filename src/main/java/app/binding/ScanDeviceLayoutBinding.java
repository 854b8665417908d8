/*
 * Binds a device scanning layout with the same seven views and ids as ScanDeviceBinding: camera
 * frame, real and fake viewfinders, scan line, flash, device icon and toolbar, all passed to
 * BaseScanBinding. Construction goes through viewIds, casts each slot, sets the flags to 0x2 and
 * calls x0. A0 accepts id 1 only with a ScanDeviceViewModel, and v0 handles no field changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.common.ScanDeviceViewModel;
import com.mz.ssreader.widgets.ViewFinderView;

/**
 * 扫描设备布局的数据绑定类
 */
public final class ScanDeviceLayoutBinding extends BaseScanBinding {

    /**
     * Maps each view resource id to its bindings index, 1 to 7; for example, R.id.scanLineView
     * maps to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.camera_view, 1);
        viewIds.put(R.id.viewfinderView, 2);
        viewIds.put(R.id.fakeViewfinderView, 3);
        viewIds.put(R.id.scanLineView, 4);
        viewIds.put(R.id.iv_flash, 5);
        viewIds.put(R.id.iv_device, 6);
        viewIds.put(R.id.topbar, 7);
    }

    /**
     * Starts at -1 and becomes 0x2 in the constructor; r0 treats any nonzero value as pending, and
     * p0 resets it.
     */
    public long mDirtyFlags = -1L;

    public ScanDeviceLayoutBinding(View root) {
        // The length 8 must exceed the largest viewIds index, 7; index 0 is the outer
        // ConstraintLayout.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 8, viewIds));
    }

    private ScanDeviceLayoutBinding(View root, Object[] bindings) {
        // The order must match BaseScanBinding: camera (1), fake viewfinder (3), device (6), flash
        // (5), scan line (4), toolbar (7) and viewfinder (2). The ImageViews share a type, so a
        // swap would still compile.
        super(root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (MaterialToolbar) bindings[7], (ViewFinderView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized (this) {
            // Set under the same lock as p0 and r0, and before x0, so r0 is true until p0 runs.
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Any view model sent with id 1 must be a ScanDeviceViewModel or the cast throws
        // ClassCastException; other ids give false.
        if (1 == id) {
            // the layout binds nothing from the view model; only its type is checked
            ScanDeviceViewModel viewModel = ((ScanDeviceViewModel) vm);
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
        // No observed fields, so this returns false for any notification.
        return false;
    }

}
