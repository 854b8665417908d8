/*
 * Lists stored device parameters in a divided RecyclerView backed by a CurveInfoAdapter, with an
 * empty view and a header that starts hidden. The radio group reports changes to
 * DeviceParamRadioListener. onContentReady observes deviceListSource and devices from
 * DeviceParamViewModel through DeviceParamObserver codes 0 and 1. The toolbar's device menu item
 * is hidden, and menu clicks go to ResultHandler code 8.
 */
package com.mz.ssreader.ui.device;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import app.alert.AppAlertDialog;

import app.binding.BaseParamBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveInfoAdapter;

import app.handler.ResultHandler;

import app.device.listeners.DeviceParamObserver;
import app.device.listeners.DeviceParamRadioListener;

import app.export.AppUtils;

public class DeviceParamActivity extends BaseActivity<DeviceParamViewModel, BaseParamBinding> {
    /**
     * This evaluates to 0. It is passed to the divider and compared with itself to give constant
     * true and false values below.
     */
    public static final int defaultMode = -1 + 1;

    public MaterialDivider headerDivider;
    public AppAlertDialog switchView;
    public CurveInfoAdapter paramAdapter;

    public View headerView;
    public MaterialDividerItemDecoration listDivider;
    public MenuItem deviceMenuItem;

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        deviceMenuItem = ((BaseParamBinding) binding).toolbar.getMenu()
                .findItem(R.id.menu_device);
        deviceMenuItem.setVisible(false);
        ((BaseParamBinding) binding).toolbar.setOnMenuItemClickListener(
                new ResultHandler(1 + 1 + 1 + 1 + 1 + 1 + 1 + 1, this)
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_param;
    }

    @Override
    public final int getTitleResId() {
        return R.string.device_param;
    }

    @Override
    public final Class getViewModelClass() {
        return DeviceParamViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        ((BaseParamBinding) binding).recyclerView.setLayoutManager(listLayoutManager);
        listDivider = new MaterialDividerItemDecoration(this, null, listLayoutManager.p);
        listDivider.d(defaultMode);
        ((BaseParamBinding) binding).recyclerView.i(listDivider);

        paramAdapter = new CurveInfoAdapter(null, R.layout.item_device_param, 3);
        ((BaseParamBinding) binding).recyclerView.setAdapter(paramAdapter);
        AppUtils.setEmptyView(paramAdapter, R.layout.layout_empty_view_dense);
        ((BaseParamBinding) binding).radioGroup.setOnCheckedChangeListener(new DeviceParamRadioListener(this));
        // defaultMode == defaultMode is always true, so the header is shown together with the
        // empty view.
        paramAdapter.headerWithEmptyEnable = (defaultMode == defaultMode);

        // The last argument is always false, so the header is not attached to the RecyclerView
        // here; the adapter adds it instead.
        headerView = getLayoutInflater().inflate(R.layout.header_device_param, ((BaseParamBinding) binding).recyclerView, defaultMode != defaultMode);
        headerDivider = headerView.findViewById(R.id.divider);
        paramAdapter.addHeaderView(headerView);
        // The header starts GONE.
        headerView.setVisibility(View.GONE);
    }

    @Override
    public final void onContentReady() {
        ((DeviceParamViewModel) viewModel).deviceListSource.e(this, new DeviceParamObserver(this, 0));
        ((DeviceParamViewModel) viewModel).devices.e(this, new DeviceParamObserver(this, 1));
    }
}
