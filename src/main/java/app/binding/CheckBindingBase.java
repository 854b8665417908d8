/*
 * Abstract data binding for the check screen layout. It holds final references to the container,
 * check button, root layout, progress indicator, recycler view and toolbar, plus a mutable
 * CheckViewModel that CheckFragmentBindingImpl assigns and reads when it recomputes visibilities.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mz.ssreader.ui.check.CheckViewModel;

public abstract class CheckBindingBase extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final Button checkButton;

    public final ConstraintLayout rootLayout;

    public final LinearProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * Stays null until a binding implementation stores one. It is not final because it is replaced
     * each time a view model variable is bound.
     */
    public CheckViewModel viewModel;

    /**
     * The btn_check argument is stored as checkButton and topbar as toolbar, so callers must pass
     * views in this parameter order.
     */
    public CheckBindingBase(View view
            , LinearLayout container
            , Button btn_check
            , ConstraintLayout rootLayout
            , LinearProgressIndicator progressIndicator
            , RecyclerView recyclerView
            , MaterialToolbar topbar) {
        super(null, view, 1);

        this.container = container;
        this.checkButton = btn_check;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = topbar;
    }

}
