/*
 * Abstract binding base for a scanner layout that holds six views handed in by a subclass: a
 * frame, a ConstraintLayout, two ImageViews, a toolbar and a ViewFinderView. Each is a final field
 * assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssreader.widgets.ViewFinderView;

public abstract class ScannerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;
    public final ConstraintLayout fakeViewfinderLayout;
    public final ImageView ivFlash;
    public final ImageView rightIcon;
    public final MaterialToolbar toolbar;
    public final ViewFinderView viewFinder;

    /**
     * Argument order must match the field order: frame, fakeViewfinderLayout, ivFlash, rightIcon, toolbar,
     * viewFinder.
     */
    public ScannerBaseBinding(View root, FrameLayout frame, ConstraintLayout fakeViewfinderLayout, ImageView ivFlash,
                              ImageView rightIcon, MaterialToolbar toolbar, ViewFinderView viewFinder) {
        // The ViewDataBinding super constructor gets null, the root view and 0 before any field is
        // assigned.
        super(null, root, 0);
        this.frame = frame;
        this.fakeViewfinderLayout = fakeViewfinderLayout;
        this.ivFlash = ivFlash;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
        this.viewFinder = viewFinder;
    }

}
