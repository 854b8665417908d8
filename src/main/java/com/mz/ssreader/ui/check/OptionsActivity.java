/*
 * Shows one list picker, for a product name, for a batch of one product, or for a sample of one
 * test item, chosen by the extra_type intent extra. onPreCreate turns the extras into mode,
 * productName and tId, and createViewModel passes them to OptionsViewModel. onContentReady binds
 * the model's options to the list through UiStateObserver, and item taps go to a ResultHandler.
 */
package com.mz.ssreader.ui.check;

import app.handler.ResultHandler;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerBaseBinding;

import com.google.android.material.datepicker.n;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.CurveInfoAdapter;
import com.mz.ssreader.ui.setting.UiStateObserver;

import g6.a_2;

import app.export.AppUtils;

import app.base.BaseActivity;

public class OptionsActivity extends BaseActivity {
    public CurveInfoAdapter listAdapter;

    public int mode;
    public String productName;
    public int tId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_options;
    }

    @Override
    public final int getTitleResId() {
        // Modes 1, 2 and 3 give the product, batch and sample titles.
        switch (mode) {
            case 1:
                return R.string.pick_product;
            case 2:
                return R.string.pick_batch_no;
            case 3:
                return R.string.pick_sample;
            default:
                throw null;
        }
    }

    @Override
    public final Class getViewModelClass() {
        return OptionsViewModel.class;
    }

    @Override
    public final void onPreCreate() {
        Intent intent = getIntent();
        // extra_type 0, 1 and 2 become modes 1, 2 and 3; any other value leaves mode at 0, and
        // only mode 2 reads a product name, mode 3 a test item id.
        int type = intent.getIntExtra("extra_type", 0);
        if (type == 0) {
            mode = 1;
        } else if (type == 1) {
            mode = 2;

            productName = intent.getStringExtra("extra_product_name");
            // A missing or empty product name becomes the empty string before it reaches the batch
            // query.
            if (TextUtils.isEmpty(productName)) {
                productName = "";
            }
        } else if (type == 2) {
            mode = 3;

            tId = intent.getIntExtra("extra_t_id", 0);
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        // mode, tId and productName must already be set by onPreCreate when this runs.
        return (OptionsViewModel) new a_2(this, new n(mode, tId, productName)).b(OptionsViewModel.class);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ((RecyclerBaseBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerBaseBinding) binding).recyclerView.i(new MaterialDividerItemDecoration(this, null, 1));

        // Starts with no data; the list fills once onContentReady observes options.
        listAdapter = new CurveInfoAdapter(null, R.layout.item_list, 4);
        ((RecyclerBaseBinding) binding).recyclerView.setAdapter(listAdapter);
        AppUtils.setEmptyView(listAdapter, R.layout.layout_empty_view);

        listAdapter.onItemClickListener = new ResultHandler(5, this);
    }

    @Override
    public final void onContentReady() {
        ((OptionsViewModel) viewModel).options.observe(this, new UiStateObserver(this, 1));
    }
}
