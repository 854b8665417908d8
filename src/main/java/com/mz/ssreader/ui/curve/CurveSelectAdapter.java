/*
 * Lists saved curves or check records, chosen by viewType, each row with a descending index and an
 * optional selection icon. viewType 0 binds ProductGroup rows that each hold a nested list of
 * curve rows; any other value binds ProductRecord rows. createDefaultHolder wires the nested list
 * once per view holder, and bindItem swaps its data on each bind. selectSample and selectProduct
 * switch selection mode, mark one item and then refresh.
 */
package com.mz.ssreader.ui.curve;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j1_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;

import app.ui.adapter.RecyclerAdapter;
import app.config.DebugConfig;
import app.db.entity.CheckRecord;
import app.model.ProductGroup;
import app.entity.ProductRecord;
import app.export.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class CurveSelectAdapter extends RecyclerAdapter {
    /**
     * When false, the select icons are hidden; it changes only through selectSample or
     * selectProduct.
     */
    public boolean selectable;
    public final int viewType;

    public CurveSelectAdapter(ArrayList list, int layoutId, int viewType) {
        super(layoutId, list);
        this.viewType = viewType;
    }

    @Override
    public j1_2 onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (viewType) {
            case 0:
                return super.onCreateViewHolder(viewGroup, itemViewType);
            default:
                return super.onCreateViewHolder(viewGroup, itemViewType);
        }
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        switch (viewType) {
            case 0: {
                ProductGroup productGroup = (ProductGroup) obj;
                int itemCount = getItemCount();
                // The index counts down from itemCount: with 12 items the top row shows 12 and the
                // last row shows 1.
                int bindingAdapterPosition = itemCount - baseViewHolder.getBindingAdapterPosition();
                String valueOf = String.valueOf(itemCount);
                int length = valueOf.length();
                // The width is the digit count of itemCount but never below 2: 7 items give 2 and
                // 120 give 3. It goes together with "%0" and "d" into the index text.
                if (length == 1) {
                    length = 2;
                }

                ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setGone(R.id.iv_select, !selectable)).setImageResource(R.id.iv_select, productGroup.selected ? R.drawable.ic_checked : R.drawable.ic_unchecked)).setText(R.id.tv_index, String.format(androidx.activity.h_2.k(length, "%0", "d"), Integer.valueOf(bindingAdapterPosition)))).setText(R.id.tv_product_name, productGroup.productName)).setText(R.id.tv_product_type, AppUtils.getProductTypeName(productGroup.productType))).setText(R.id.tv_product_code, productGroup.productCode)).setText(R.id.tv_batch_no, productGroup.batchNo)).setText(R.id.tv_t_num, String.valueOf(productGroup.tNum));
                CurveItemAdapter curveItemAdapter = (CurveItemAdapter) ((RecyclerView) baseViewHolder.getView(R.id.recyclerView)).getAdapter();
                if (curveItemAdapter != null) {
                    ArrayList items = productGroup.items;
                    // Compared by reference, so rebinding with the same group's list does not
                    // reset the nested adapter.
                    if (items != curveItemAdapter.data) {
                        curveItemAdapter.data = items;
                        curveItemAdapter.d();
                    }
                }
                break;
            }
            default: {
                ProductRecord productRecord = (ProductRecord) obj;
                CheckRecord checkRecord = productRecord.record;
                int itemCount = getItemCount();
                // Same countdown index and width as the group rows.
                int bindingAdapterPosition = itemCount - baseViewHolder.getBindingAdapterPosition();
                String valueOf = String.valueOf(itemCount);
                int length = valueOf.length();
                if (length == 1) {
                    length = 2;
                }

                ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setGone(R.id.iv_select, !selectable)).setImageResource(R.id.iv_select, productRecord.selected ? R.drawable.ic_checked : R.drawable.ic_unchecked)).setText(R.id.tv_index, String.format(androidx.activity.h_2.k(length, "%0", "d"), Integer.valueOf(bindingAdapterPosition)))).setText(R.id.tv_product_name, checkRecord.productName)).setText(R.id.tv_product_type, AppUtils.getProductTypeName(checkRecord.productType))).setText(R.id.tv_product_code, checkRecord.productCode)).setText(R.id.tv_batch_no, checkRecord.batchNo)).setText(R.id.tv_samples, productRecord.samples)).setText(R.id.tv_results, productRecord.results)).setText(R.id.tv_time, checkRecord.getTestTime());
                // The product type label and value are hidden unless DebugConfig.functionOpen is
                // set.
                if (!DebugConfig.functionOpen) {
                    baseViewHolder.setGone(R.id.product_type, true);
                    baseViewHolder.setGone(R.id.tv_product_type, true);
                }
                break;
            }
        }
    }

    @Override
    public BaseViewHolder createDefaultHolder(ViewGroup viewGroup, int itemViewType) {
        switch (viewType) {
            case 0:
                // For viewType 0, each new holder's nested RecyclerView is wired once here with an
                // empty CurveItemAdapter that bindItem later fills.
                BaseViewHolder baseViewHolder = super.createDefaultHolder(viewGroup, itemViewType);
                RecyclerView recyclerView = (RecyclerView) baseViewHolder.getViewOrNull(R.id.recyclerView);
                if (recyclerView != null) {
                    View view = this.mRecyclerView;
                    // The outer adapter must be attached to a RecyclerView to supply the Context;
                    // otherwise this throws.
                    if (view == null) {
                        throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
                    }

                    Context context = view.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    CurveItemAdapter curveItemAdapter = new CurveItemAdapter(R.layout.item_curve_sub, null);
                    if (DebugConfig.functionOpen) {
                        // Nested rows get a click listener only with DebugConfig.functionOpen;
                        // clicking a row then opens the detail screen for it.
                        curveItemAdapter.onItemClickListener = new CurveActionListener(0, this, curveItemAdapter);
                    }

                    recyclerView.setAdapter(curveItemAdapter);
                }
                return baseViewHolder;
            default:
                return super.createDefaultHolder(viewGroup, itemViewType);
        }
    }

    /**
     * Does nothing when the mode is unchanged. Entering selection mode with a record clears every
     * record's flag and marks only that one; leaving the mode keeps the flags but hides the icons.
     * data must hold ProductRecord items.
     */
    public void selectSample(boolean selectable, final ProductRecord product) {
        if (this.selectable == selectable) {
            return;
        }
        this.selectable = selectable;
        if (selectable && product != null) {
            final Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                final ProductRecord productRecord = (ProductRecord) iterator.next();
                    productRecord.selected = false;
            }
            product.selected = true;
        }
        super.d();
    }

    /**
     * Works like selectSample, but for lists of ProductGroup items.
     */
    public void selectProduct(boolean selectable, final ProductGroup product) {
        if (this.selectable == selectable) {
            return;
        }
        this.selectable = selectable;
        if (selectable && product != null) {
            final Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                final ProductGroup productGroup = (ProductGroup) iterator.next();
                    productGroup.selected = false;
            }
            product.selected = true;
        }
        super.d();
    }
}
