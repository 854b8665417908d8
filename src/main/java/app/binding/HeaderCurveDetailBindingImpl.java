/*
 * Shows the curve detail header by taking the ProductRow from the view model's product LiveData
 * and writing eight strings into the header texts. Three sources mark work: setViewModel sets bit
 * 0x2, a product LiveData change reaches v0 and sets bit 0x1, and the constructor seeds bit 0x4.
 * p0 takes and clears the flags, passes the LiveData to C0 under local field 0, and formats the
 * row's numbers and type name. It then writes all texts through BindingAdapters.setText, while r0
 * reports whether any bit is waiting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.CurveDetailViewModel;
import adapters.BindingAdapters;
import app.model.ProductRow;
import app.export.AppUtils;

/**
 * Fills eight text views from the product row held by the curve detail view model. Any dirty bit
 * refreshes all eight at once.
 */
public final class HeaderCurveDetailBindingImpl extends HeaderCurveDetailBinding {

    /**
     * Maps layout ids to slots 9 to 25 of the bindings array. Slots 0 to 8 are not in this table;
     * the constructor casts them directly.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: product LiveData, bit 1: view model, bit 2: initial binding
    public long mDirtyFlags = -1L;

    static {
        // Slot 9 is a barrier rather than a text, and the constructor casts it to Barrier.
        sViewsWithIds.put(R.id.barrier, 9);

        // Even slots 10 to 24 are label TextViews and odd slots 11 to 25 are their dividers. The
        // constructor casts by this parity, so each label and its divider must stay paired.
        sViewsWithIds.put(R.id.product_name, 10);

        sViewsWithIds.put(R.id.divider_product_name, 11);

        sViewsWithIds.put(R.id.product_type, 12);

        sViewsWithIds.put(R.id.divider_product_type, 13);

        sViewsWithIds.put(R.id.product_code, 14);

        sViewsWithIds.put(R.id.divider_product_code, 15);

        sViewsWithIds.put(R.id.item_name, 16);

        sViewsWithIds.put(R.id.divider_item_name, 17);

        sViewsWithIds.put(R.id.batch_no, 18);

        sViewsWithIds.put(R.id.divider_batch_no, 19);

        sViewsWithIds.put(R.id.t_num, 20);

        sViewsWithIds.put(R.id.divider_t_num, 21);

        sViewsWithIds.put(R.id.c_loc, 22);

        sViewsWithIds.put(R.id.divider_c_loc, 23);

        sViewsWithIds.put(R.id.ct_space, 24);

        sViewsWithIds.put(R.id.divider_ct_space, 25);

    }

    public HeaderCurveDetailBindingImpl(View rootView) {
        // The 26 must stay one more than the highest slot in sViewsWithIds (25). Adding a view
        // means raising both.
        this(rootView, androidx.databinding.ViewDataBinding.u0(rootView, 26, sViewsWithIds));
    }

    /**
     * Slots 1 to 8 are the value texts and have no id entry. Their base order differs from slot
     * order: for example, slot 5 becomes batchNoText and slot 1 becomes productNameText.
     */
    private HeaderCurveDetailBindingImpl(View rootView, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot is not the named type.
        // Slots 1 to 8 must all be TextViews.
        super(rootView, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6]);
        // Views without bindings; only their types are checked
        Barrier barrier = (Barrier) bindings[9];
        TextView batchNoLabel = (TextView) bindings[18];
        TextView cLocLabel = (TextView) bindings[22];
        TextView ctSpaceLabel = (TextView) bindings[24];
        MaterialDivider dividerBatchNo = (MaterialDivider) bindings[19];
        MaterialDivider dividerCLoc = (MaterialDivider) bindings[23];
        MaterialDivider dividerCtSpace = (MaterialDivider) bindings[25];
        MaterialDivider dividerItemName = (MaterialDivider) bindings[17];
        MaterialDivider dividerProductCode = (MaterialDivider) bindings[15];
        MaterialDivider dividerProductName = (MaterialDivider) bindings[11];
        MaterialDivider dividerProductType = (MaterialDivider) bindings[13];
        MaterialDivider dividerTNum = (MaterialDivider) bindings[21];
        TextView itemNameLabel = (TextView) bindings[16];
        TextView productCodeLabel = (TextView) bindings[14];
        TextView productNameLabel = (TextView) bindings[10];
        TextView productTypeLabel = (TextView) bindings[12];
        TextView tNumLabel = (TextView) bindings[20];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared on the eight value texts only; labels and dividers keep theirs.
        batchNoText.setTag(null);
        cLocText.setTag(null);
        ctSpaceText.setTag(null);
        itemNameText.setTag(null);
        productCodeText.setTag(null);
        productNameText.setTag(null);
        productTypeText.setTag(null);
        tNumText.setTag(null);
        z0(rootView);
        synchronized (this) {
            // This replaces the all-ones start value so only bit 2 is pending. The first p0 pass
            // still passes mask 0x7 and fills every text view.
            mDirtyFlags = 0x4L;
        }
        x0();
    }

    @Override
    public final boolean A0(int variableId, BaseViewModel model) {
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            // A model of another type throws ClassCastException before any field or flag changes.
            setViewModel((CurveDetailViewModel) model);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CurveDetailViewModel viewModel) {
        // A null model is accepted. The next pass then shows "0" for the three numeric texts and
        // null for the four plain string fields.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x1 or 0x4, so an earlier change is not dropped by this call.
            mDirtyFlags |= 0x2L;
        }
        U();
        x0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            // Only a fully cleared mask means there is nothing to do, and only p0 clears it.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void p0() {
        long dirtyFlags;
        // The flags are read and cleared under one lock. A bit set by another thread after this
        // point stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once into a local, so every value in one pass comes from the same
        // model.
        CurveDetailViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so a change to the LiveData, the view model or the initial
        // bit recomputes every string.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;

        String viewModelBatchNo = null;
        String viewModelCLoc = null;
        String viewModelCtSpace = null;
        String viewModelItemName = null;
        String viewModelProductCode = null;
        String viewModelProductName = null;
        String viewModelProductType = null;
        String viewModelTNum = null;

        if (viewModelDirtyFlags != 0L) {
            androidx.lifecycle.MutableLiveData viewModelProduct = null;
            if (viewModel != null) {
                // Read afresh on every dirty pass, so a newly set model's LiveData is the one used
                // below.
                viewModelProduct = viewModel.productLiveData;
            }
            // Slot 0 here is the same local field id that v0 checks before it sets bit 0.
            C0(0, viewModelProduct);
            ProductRow viewModelProductValue = null;
            if (viewModelProduct != null) {
                // The value is cast to ProductRow, so the LiveData must hold ProductRow values or
                // this throws ClassCastException.
                viewModelProductValue = (ProductRow) viewModelProduct.d();
            }
            // With no view model, LiveData or row, the numeric fields default to 0 and show as
            // "0", while the string fields stay null. For example, a missing row gives ctSpace "0"
            // and batch number null.
            int ctSpace = 0;
            int tNum = 0;
            int cLoc = 0;
            int productType = 0;
            if (viewModelProductValue != null) {
                // Each number is copied into a local, so the default of 0 applies the same way
                // when the row is missing.
                ctSpace = viewModelProductValue.ctSpace;
                viewModelBatchNo = viewModelProductValue.batch;
                viewModelItemName = viewModelProductValue.itemName;
                viewModelProductCode = viewModelProductValue.productCode;
                tNum = viewModelProductValue.testNum;
                cLoc = viewModelProductValue.cLoc;
                // productType is a code. The text shown is the name getProductTypeName returns for
                // it, not the number.
                productType = viewModelProductValue.productType;
                viewModelProductName = viewModelProductValue.productName;
            }
            // String.valueOf gives the decimal form: for example, ctSpace 12 shows as "12" and -3
            // as "-3".
            viewModelCtSpace = String.valueOf(ctSpace);
            viewModelTNum = String.valueOf(tNum);
            viewModelCLoc = String.valueOf(cLoc);
            // With no row, getProductTypeName is called with 0.
            viewModelProductType = AppUtils.getProductTypeName(productType);
        }
        // This uses the same mask as the block above, so texts are written exactly when the
        // strings were recomputed.
        if (viewModelDirtyFlags != 0L) {
            BindingAdapters.setText(this.batchNoText, viewModelBatchNo);
            BindingAdapters.setText(this.cLocText, viewModelCLoc);
            BindingAdapters.setText(this.ctSpaceText, viewModelCtSpace);
            BindingAdapters.setText(this.itemNameText, viewModelItemName);
            BindingAdapters.setText(this.productCodeText, viewModelProductCode);
            BindingAdapters.setText(this.productNameText, viewModelProductName);
            BindingAdapters.setText(this.productTypeText, viewModelProductType);
            // tNumText shows the row's testNum field.
            BindingAdapters.setText(this.tNumText, viewModelTNum);
        }
    }

    @Override
    public final boolean v0(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with fieldId 0 marks bit 0. Every other combination returns false.
        if (localFieldId == 0) {
            // The cast runs for any fieldId, so local field 0 must always carry a LiveData.
            androidx.lifecycle.LiveData viewModelProduct = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                // Returning inside the synchronized block still releases the lock. True tells the
                // caller that the binding now has work.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
}
