/*
 * Binds a scanning layout with a camera frame, real and fake viewfinders, a scan line, a flash
 * icon and a toolbar, handing all six to ScannerBaseBinding. The public constructor gets the views
 * through viewIds, and the private one casts them, marks mDirtyFlags and calls x0. A0 accepts
 * variable id 1 only with a ScanViewModel, and v0 ignores field changes.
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
import com.mz.ssreader.ui.curve.ScanViewModel;
import com.mz.ssreader.widgets.ViewFinderView;

/**
 * 扫描布局的数据绑定类
 */
public final class ScanLayoutBinding extends ScannerBaseBinding {

    /**
     * Maps each view resource id to its bindings index, 1 to 6; for example,
     * R.id.fakeViewfinderView maps to 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.camera_view, 1);
        viewIds.put(R.id.viewfinderView, 2);
        viewIds.put(R.id.fakeViewfinderView, 3);
        viewIds.put(R.id.scanLineView, 4);
        viewIds.put(R.id.iv_flash, 5);
        viewIds.put(R.id.topbar, 6);
    }

    /**
     * Begins at -1 and is set to 0x2 by the constructor; only p0 clears it, and r0 reads any
     * nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    public ScanLayoutBinding(View root) {
        // The length 7 gives index 0, the outer ConstraintLayout, plus the six ids in viewIds.
        this(root, androidx.databinding.ViewDataBinding.u0(root, 7, viewIds));
    }

    private ScanLayoutBinding(View root, Object[] bindings) {
        // The order passed is camera (1), fake viewfinder (3), flash (5), scan line (4), toolbar
        // (6) and viewfinder (2); the two ImageViews share a type, so swapping 5 and 4 would still
        // compile.
        super(root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (MaterialToolbar) bindings[6], (ViewFinderView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        z0(root);
        synchronized (this) {
            // Set under the lock used by p0 and r0 and before x0 runs, so r0 is true until p0
            // resets it.
            mDirtyFlags = 0x2L;
        }
        x0();
    }

    @Override
    public final boolean A0(int id, BaseViewModel vm) {
        // Id 1 requires a ScanViewModel, and any other type throws ClassCastException on the cast;
        // ids other than 1 return false.
        if (1 == id) {
            // the layout binds nothing from the view model; only its type is checked
            ScanViewModel viewModel = ((ScanViewModel) vm);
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
        // No observable fields are bound, so every change is reported as not handled.
        return false;
    }

}
