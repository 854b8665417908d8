/*
 * Base binding for the curve detail header. A subclass passes in eight value texts once, and
 * setViewModel supplies the view model whose product the header shows.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.mz.ssreader.ui.curve.CurveDetailViewModel;

/**
 * Views of the curve detail header (header_curve_detail) and its CurveDetailViewModel: eight value
 * texts filled from the product row.
 */
public abstract class HeaderCurveDetailBinding extends androidx.databinding.ViewDataBinding {

    /** Read by CurveDetailActivity before inflating; the header uses no binding component. */
    public static final int BINDING_FLAG = 0;

    /**
     * All eight are TextViews, so the constructor's argument order alone decides which field holds
     * which view. The subclass passes them from scattered slots, not in this order.
     */
    public final TextView batchNoText;
    public final TextView cLocText;
    public final TextView ctSpaceText;
    public final TextView itemNameText;
    public final TextView productCodeText;
    public final TextView productNameText;
    public final TextView productTypeText;
    public final TextView tNumText;
    /**
     * Replaced through setViewModel and may be null. In that case the subclass fills the numeric
     * texts with "0".
     */
    public CurveDetailViewModel viewModel;

    public HeaderCurveDetailBinding(View root, TextView batchNoText, TextView cLocText, TextView ctSpaceText,
            TextView itemNameText, TextView productCodeText, TextView productNameText, TextView productTypeText,
            TextView tNumText) {
        super(null, root, 1);
        this.batchNoText = batchNoText;
        this.cLocText = cLocText;
        this.ctSpaceText = ctSpaceText;
        this.itemNameText = itemNameText;
        this.productCodeText = productCodeText;
        this.productNameText = productNameText;
        this.productTypeText = productTypeText;
        this.tNumText = tNumText;
    }

    public abstract void setViewModel(CurveDetailViewModel viewModel);
}
