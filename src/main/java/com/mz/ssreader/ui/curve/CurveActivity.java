/*
 * List screen for curves with a search box. onPreCreate passes the intent's "curve_tag" int to
 * MMKV. initData connects mSearchInput's text changes through b_2 and q_2 to a CurveEventHandler
 * and keeps the outer d_2 in subscription, which onDestroy passes to e7.a_2.a. It then sets up a
 * CurveSelectAdapter and the three buttons. onContentReady gives resultLiveData and
 * loadingLiveData of CurveViewModel their CurveDataObserver instances. updateSelectAllButton sets
 * the select-all label from the adapter's data.
 */
package com.mz.ssreader.ui.curve;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.binding.ListToolbarBindingBase;
import app.export.AppUtils;
import app.model.ProductGroup;
import j7.q_2;
import a7.a_2;
import a7.l_2;
import a7.SchedulerWorker;
import o7.SafeObserver;
import r7.e_2;
import g7.d_2;
import t5.b_2;
import util.PermissionCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CurveActivity extends BaseActivity<CurveViewModel, ListToolbarBindingBase> {

    public d_2 subscription;
    /**
     * Made as a field initializer because registerForActivityResult must run before the activity
     * is started.
     */
    public final ActivityResultLauncher scanLauncher = registerForActivityResult(new t0_2(2), new CurveEventHandler(this, 0));
    public CurveSelectAdapter adapter;
    public boolean firstLoad = true;

    @Override
    public final void onPreCreate() {
        touchEnabled = true;
        // A missing extra gives 0, which is passed on like any other tag.
        int tag = getIntent().getIntExtra("curve_tag", 0);
        MMKV.i().k(tag, "curve_tag");
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        binding.mToolbar.setOnMenuItemClickListener(new CurveEventHandler(this, 1));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding.mSearchInput.setOnFocusChangeListener(new CurveFocusListener(this));
        binding.mSearchInput.setOnEditorActionListener(new CurveEditorActionListener(0));

        // 监听搜索框输入变化
        TextInputEditText searchInput = binding.mSearchInput;
        // The chain is built from the innermost observer outward: d_2 wraps the handler,
        // SafeObserver wraps d_2, and q_2 joins SafeObserver with a worker from e_2.a.
        a7.e_2 textChanges = new b_2(searchInput);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        l_2 scheduler = e_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        TimeUnit throttleUnit = TimeUnit.MILLISECONDS;
        d_2 observer = new d_2(new CurveEventHandler(this, 2));
        // A NullPointerException is rethrown as is. Any other Throwable goes to
        // PermissionCompat.throwIfFatal and a_2.Z, and if execution gets past them it is thrown as
        // the cause of a new NullPointerException.
        try {
            SafeObserver safeObserver = new SafeObserver(observer);
            TimeUnit workerUnit = TimeUnit.MILLISECONDS;
            SchedulerWorker worker = scheduler.a();
            textChanges.f(new q_2(safeObserver, worker));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            PermissionCompat.throwIfFatal(e);
            a_2.Z(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        subscription = observer;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and with selection off.
        adapter = new CurveSelectAdapter(null, R.layout.item_curve, 0);
        adapter.selectable = false;
        binding.mRecyclerView.setAdapter(adapter);
        AppUtils.setEmptyView(adapter, R.layout.layout_empty_view);
        adapter.onItemClickListener = new CurveEventHandler(this, 3);
        adapter.onItemLongClickListener = new CurveEventHandler(this, 4);

        AppUtils.setThrottledClick(binding.mThirdButton,
                new CurveEventHandler(this, 5));
        AppUtils.setThrottledClick(binding.mSecondButton,
                new CurveEventHandler(this, 6));
        AppUtils.setThrottledClick(binding.mFirstButton,
                new CurveEventHandler(this, 7));
    }

    @Override
    public final void onContentReady() {
        viewModel.resultLiveData.e(this, new CurveDataObserver(this, 0));
        viewModel.loadingLiveData.e(this, new CurveDataObserver(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_curve;
    }

    @Override
    public final int getTitleResId() {
        return R.string.curve_title;
    }

    @Override
    public final Class<CurveViewModel> getViewModelClass() {
        return CurveViewModel.class;
    }

    /**
     * Stops at the first unselected group. An empty list leaves allSelected true, so the button
     * reads unselect. For [selected, unselected] the loop breaks on the second group and the
     * button reads select.
     */
    public final void updateSelectAllButton() {
        boolean allSelected = true;
        // adapter.data must hold only ProductGroup; any other element fails this cast.
        for (ProductGroup group : (List<ProductGroup>) adapter.data) {
            if (!group.selected) {
                allSelected = false;
                break;
            }
        }
        binding.mThirdButton.setText(allSelected ? R.string.unselect : R.string.select);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        e7.a_2.a(subscription);
    }

}
