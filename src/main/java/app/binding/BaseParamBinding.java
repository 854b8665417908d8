/*
 * Abstract ViewDataBinding that keeps a RecyclerView, a RadioGroup and a toolbar as final public
 * fields. DeviceParamBinding supplies them from slots 6, 2 and 1 of its view array, and the
 * constructor stores each one once after passing the root to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseParamBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final RadioGroup radioGroup;
    public final MaterialToolbar toolbar;


    public BaseParamBinding(View root, RecyclerView recyclerView, RadioGroup radioGroup, MaterialToolbar toolbar) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }
}
