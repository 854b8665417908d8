/*
 * Binds nested curve rows showing only each ProductRow's item name. A ripple background is added
 * when DebugConfig.functionOpen is set, the same flag under which CurveSelectAdapter gives these
 * rows a click listener.
 */
package com.mz.ssreader.ui.curve;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;

import app.ui.adapter.RecyclerAdapter;
import app.config.DebugConfig;
import app.model.ProductRow;

import java.util.ArrayList;

public final class CurveItemAdapter extends RecyclerAdapter {
    public CurveItemAdapter(int layoutId, ArrayList list) {
        super(layoutId, list);
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        ProductRow productRow;
            productRow = (ProductRow) obj;
            if (DebugConfig.functionOpen) {
                baseViewHolder.setBackgroundResource(R.id.container, R.drawable.ripple_bg);
            }

            baseViewHolder.setText(R.id.tv_item_name, productRow.itemName);

    }
}
