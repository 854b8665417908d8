/*
 * Observes CurveActivity's data, with kind choosing the handling: kind 0 takes a list of product
 * groups, and any other kind takes a Boolean that shows or hides the bottom container.
 */
package com.mz.ssreader.ui.curve;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model.ProductGroup;
import app.export.AppUtils;

import com.mz.ssr990.R;

import java.util.List;

public final class CurveDataObserver implements Observer {
    public final int kind;
    public final CurveActivity activity;

    public CurveDataObserver(CurveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                CurveActivity a = activity;
                List<ProductGroup> groups = (List<ProductGroup>) o;
                // The list is cleared before the null check, so a null result leaves it empty,
                // ends selection mode and shows an error toast, while loading is turned off in
                // both cases.
                a.adapter.data.clear();
                if (groups != null) a.adapter.data.addAll(groups);
                a.adapter.selectable = false;
                a.adapter.d();
                if (groups == null) {
                    AppUtils.showToastResource(R.string.request_error, Toast.LENGTH_LONG);
                }
                a.viewModel.setLoading(false);
                break;
            }
            default: {
                CurveActivity a = activity;
                Boolean selected = (Boolean) o;
                a.adapter.selectProduct(selected, null);
                a.binding.mContainer.setVisibility(selected ? View.VISIBLE : View.GONE);
                // The list's margin is set by CurveDeferredTask kind 0, posted to run later so it
                // reads the container's height after the visibility change.
                a.binding.mRecyclerView.post(new CurveDeferredTask(0, a, selected));
                break;
            }
        }
    }
}
