/*
 * Abstract data-binding holder for a layout with a toolbar, a search input, three buttons, a
 * container and a recycler view. The constructor passes the root view to ViewDataBinding with no
 * binding component. It then keeps each child view in a final public field for subclasses and
 * callers to use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ListToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    public ListToolbarBindingBase(
            View _root,
            Button firstButton,
            Button secondButton,
            Button thirdButton,
            TextInputEditText searchInput,
            LinearLayout container,
            RecyclerView recyclerView,
            MaterialToolbar toolbar)
    {
        // The third argument is the number of observed local fields, and zero means this base
        // tracks no LiveData or observables of its own.
        super(null, _root, 0);
        this.mFirstButton = firstButton;
        this.mSecondButton = secondButton;
        this.mThirdButton = thirdButton;
        this.mSearchInput = searchInput;
        this.mContainer = container;
        this.mRecyclerView = recyclerView;
        this.mToolbar = toolbar;
    }

    public final Button mFirstButton;
    public final Button mSecondButton;
    public final LinearLayout mContainer;
    public final TextInputEditText mSearchInput;
    public final Button mThirdButton;
    public final RecyclerView mRecyclerView;
    public final MaterialToolbar mToolbar;
}
