/*
 * Abstract ViewDataBinding for a camera scanning layout. It holds a camera FrameLayout, a fake
 * viewfinder ConstraintLayout, three ImageViews for device, flash and scan line, a toolbar and a
 * ViewFinderView, all as final public fields set once. ScanDeviceBinding and
 * ScanDeviceLayoutBinding cast these views out of their view arrays and pass them up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssreader.widgets.ViewFinderView;

public abstract class BaseScanBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout cameraView;
    public final ConstraintLayout fakeViewfinderLayout;
    public final ImageView ivDevice;
    public final ImageView ivFlash;
    public final ImageView scanLineView;
    public final MaterialToolbar toolbar;
    public final ViewFinderView viewFinderView;


    /**
     * The three ImageView parameters share one type, so the compiler cannot catch a swap; callers
     * must pass device, flash and then scan line in that order.
     */
    public BaseScanBinding(View root, FrameLayout cameraView, ConstraintLayout fakeViewfinderLayout, ImageView ivDevice, ImageView ivFlash, ImageView scanLineView, MaterialToolbar toolbar, ViewFinderView viewFinderView) {
        super(null, root, 0);
        this.cameraView = cameraView;
        this.fakeViewfinderLayout = fakeViewfinderLayout;
        this.ivDevice = ivDevice;
        this.ivFlash = ivFlash;
        this.scanLineView = scanLineView;
        this.toolbar = toolbar;
        this.viewFinderView = viewFinderView;
    }
}
