/*
 * Base for the device list binding. The recycler view is final, while mViewModel is a public field
 * that the subclass replaces whenever A0 receives a model.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssreader.ui.device.DeviceViewModel;

/**
 * Holds a settable view model and a recycler view fixed at construction.
 */
public abstract class ActivityDeviceBinding extends androidx.databinding.ViewDataBinding {

    public DeviceViewModel mViewModel;

    public final RecyclerView recyclerView;

    public ActivityDeviceBinding(View root, RecyclerView recyclerView) {
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }
}
