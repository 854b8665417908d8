/*
 * Abstract data-binding holder for a toolbar, a recycler view, a divider and two buttons, plus a
 * mutable RluViewModel reference for subclasses to assign. The constructor passes one observed
 * local field to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.mz.ssreader.ui.rlu.RluViewModel;

public abstract class RluBindingBase extends androidx.databinding.ViewDataBinding {
    public RluBindingBase(
            View _root,
            Button leftButton,
            Button rightButton,
            MaterialDivider divider,
            RecyclerView recyclerView,
            MaterialToolbar toolbar)
    {
        super(null, _root, 1);
        this.mLeftButton = leftButton;
        this.mRightButton = rightButton;
        this.mDivider = divider;
        this.mRecyclerView = recyclerView;
        this.mToolbar = toolbar;
    }

    public final Button mLeftButton;
    public final MaterialDivider mDivider;
    public final Button mRightButton;
    public final RecyclerView mRecyclerView;
    public final MaterialToolbar mToolbar;

    /**
     * Not final and never set in this class, so it stays null until something else assigns it.
     */
    public RluViewModel mViewModel;
}
