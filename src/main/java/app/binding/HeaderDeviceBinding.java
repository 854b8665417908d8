/*
 * Holds the device list header's five views and its DeviceViewModel. HeaderDeviceBindingImpl fills
 * the view fields from its binding slots, and its binding pass reads mViewModel to decide whether
 * mLoadingView or mScanButton is shown.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.ssreader.ui.device.DeviceViewModel;
import com.mz.ssreader.widgets.QMUILoadingView;

/**
 * Holds the views of header_device, the head of the device list, and its view model.
 */
public abstract class HeaderDeviceBinding extends androidx.databinding.ViewDataBinding {
    public HeaderDeviceBinding(
            View _root,
            TextView emptyView,
            QMUILoadingView loadingView,
            TextView pairedDeviceLabel,
            RecyclerView pairedRecyclerView,
            TextView scanButton)
    {
        // Every view field is final and set once here, so the views are fixed for the life of the
        // binding.
        super(null, _root, 1);
        this.mEmptyView = emptyView;
        this.mLoadingView = loadingView;
        this.mPairedDeviceLabel = pairedDeviceLabel;
        this.mPairedRecyclerView = pairedRecyclerView;
        this.mScanButton = scanButton;
    }

    public final TextView mScanButton;
    public final TextView mEmptyView;
    public final QMUILoadingView mLoadingView;
    public final TextView mPairedDeviceLabel;
    public final RecyclerView mPairedRecyclerView;

    /**
     * Subclasses assign this through setViewModel and read it during each binding pass.
     */
    public DeviceViewModel mViewModel;
    /**
     * Implementations must store the model before marking it dirty, because the next pass reads
     * mViewModel.
     */
    public abstract void setViewModel(DeviceViewModel viewModel);

    /**
     * Assigned once in the static block and always 0.
     */
    public static final int sEmptyState;

    static {
        sEmptyState = 0;
    }
}
