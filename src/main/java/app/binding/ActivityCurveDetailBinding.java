/*
 * Base for the curve detail screen binding. It keeps the recycler view that the subclass resolves
 * and passes in once at construction.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings whose only bound view is a recycler view.
 */
public abstract class ActivityCurveDetailBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivityCurveDetailBinding(View root, RecyclerView recyclerView) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }

}
