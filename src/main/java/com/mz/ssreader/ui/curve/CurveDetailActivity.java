/*
 * Detail screen for one ProductRow. createViewModel reads the row from the "extra_product" extra
 * and passes it, inside a CallbackDispatcher, to g6.a_2, whose b call returns the
 * CurveDetailViewModel. initData builds the list and inflates a data-bound header with the list as
 * parent. It gives that header this activity and the view model, adds headerBinding.e as the
 * adapter's header, and hands a CurveObserver to detailLiveData.
 */
package com.mz.ssreader.ui.curve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.HeaderCurveDetailBinding;
import app.binding.ActivityCurveDetailBinding;
import app.model.ProductRow;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

/*======================
    曲线详情页面
 ======================*/
public class CurveDetailActivity extends BaseActivity<CurveDetailViewModel, ActivityCurveDetailBinding> {

    public CurveInfoAdapter productAdapter;
    public HeaderCurveDetailBinding headerBinding;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // 初始化RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new CurveInfoAdapter(null, R.layout.item_curve_detail, 0);
        binding.recyclerView.setAdapter(productAdapter);

        // 初始化Header
        LayoutInflater layoutInflater = getLayoutInflater();
        RecyclerView recyclerView = binding.recyclerView;
        int bindingFlag = HeaderCurveDetailBinding.BINDING_FLAG;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        headerBinding = (HeaderCurveDetailBinding) androidx.databinding.ViewDataBinding.s0(R.layout.header_curve_detail, layoutInflater, recyclerView);
        headerBinding.y0(this);
        // The header gets the same view model as the activity, so it reads the same state as the
        // list.
        headerBinding.setViewModel(viewModel);
        // 绑定产品信息
        productAdapter.addHeaderView(headerBinding.e);

        // 初始化ViewModel Observer
        viewModel.detailLiveData.e(this, new CurveObserver(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_curve_detail;
    }

    @Override
    public final int getTitleResId() {
        return R.string.detail;
    }

    @Override
    public final BaseViewModel createViewModel() {
        Intent intent = getIntent();
        // getParcelableExtra gives null when the extra is absent, and that null becomes the view
        // model's product.
        ProductRow product = (ProductRow) intent.getParcelableExtra("extra_product");
        return (CurveDetailViewModel) new g6.a_2(this, new androidx.appcompat.widget.CallbackDispatcher(10, product)).b(CurveDetailViewModel.class);
    }

    @Override
    public final Class<CurveDetailViewModel> getViewModelClass() {
        return CurveDetailViewModel.class;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Needs initData to have set headerBinding, since it is dereferenced without a null check.
        headerBinding.B0();
    }
}
