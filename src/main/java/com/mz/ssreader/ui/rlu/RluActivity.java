/*
 * Runs a test screen that lists results in a RecyclerView, with a header form bound to the view
 * model and a footer summary line, and fills them from view model LiveData observers. The toolbar,
 * both bottom buttons, list items, result launchers and permission results all go to
 * RluActivityListener or RluStateObserver instances, each with its own integer code.
 * checkBluetoothAndScan clears the tests and then connects at once if the BLE manager is ready.
 * Otherwise it shows an unsupported alert or asks for location permissions. checkStoragePermission
 * decides whether export can start at once. A timed stream subscribed in initData is held in
 * disposable and handed back in onDestroy.
 */
package com.mz.ssreader.ui.rlu;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.suggest.ItemListAdapter;
import app.ble.callback.BleConnectionManager;
import app.handler.MultiTypeHandler;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveEditorActionListener;

import app.binding.RluBindingBase;
import app.binding.RluFormBindingBase;
import app.ble.model.BleDevice;
import bluetooth.BluetoothAdapterHolder;

import g7.d_2;

import j7.n0_2;
import j7.o_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import permission.PermissionRequest;
import app.ble.presenter.ScanPresenter;
import app.rlu.RluActivityListener;
import app.rlu.RluAdapter;
import app.rlu.RluInputFilter;
import rlu.RluItemClickListener;
import app.rlu.RluStateObserver;
import app.export.AppUtils;

public class RluActivity extends BaseActivity<RluViewModel, RluBindingBase> {

    public RluFormBindingBase binding2;
    public RluAdapter adapter;
    public TextView summaryView;

    /**
     * share is passed straight to exportData and, when true, skips the storage permission check
     * entirely.
     */
    public boolean share = false, scanning = false, paused = false;
    public o_2 pendingTask;
    public PermissionRequest blePermissionDialog;
    public PermissionRequest storagePermissionDialog;

    public d_2 disposable;
    public ScanPresenter tipPopup;

    public MenuItem shareMenuItem;

    /**
     * The launchers are created as field initializers so they are registered while the activity is
     * being constructed; the activity result API requires registration before the activity reaches
     * STARTED.
     */
    public final ActivityResultLauncher locationSettingsLauncher = registerForActivityResult(new t0_2(2),
            new RluActivityListener(this, 0));

    public final ActivityResultLauncher enableBluetoothLauncher = registerForActivityResult(new t0_2(2),
            new RluActivityListener(this, 3));

    public final ActivityResultLauncher scanDeviceLauncher = registerForActivityResult(new t0_2(2),
            new RluActivityListener(this, 4));

    @Override
    public final void onPreCreate() {
        this.touchEnabled = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rlu;
    }

    @Override
    public final int getTitleResId() {
        return R.string.rlu_test;
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        shareMenuItem = binding.mToolbar.getMenu().findItem(R.id.menu_share);
        // The share action starts hidden; nothing in this class makes it visible again.
        shareMenuItem.setVisible(false);
        binding.mToolbar.setOnMenuItemClickListener(new RluActivityListener(this, 8));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RluAdapter();
        binding.mRecyclerView.setAdapter(adapter);

        // Header
        LayoutInflater layoutInflater = getLayoutInflater();
        // The header is inflated against the RecyclerView as parent but is attached only later
        // through addHeaderView.
        binding2 = (RluFormBindingBase) ViewDataBinding.s0(R.layout.header_rlu, layoutInflater, binding.mRecyclerView);
        binding2.y0(this);
        // The header form binds the same view model instance as the activity, so its fields and
        // the activity observers share state.
        binding2.setViewModel(viewModel);

        // Runs the listener at most once per 3500 ms on the main thread
        RluActivityListener scanListener = new RluActivityListener(this, 1);
        g9.c_2 source = new g9.c_2(1, scanListener);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        m7.e_2 scheduler = r7.e_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        a7.e_2 observable = new n0_2(source, 3500L, scheduler).e(z6.b_2.a());

        d_2 observer = new d_2(new MultiTypeHandler(27));
        observable.f(observer);
        // The observer is kept so onDestroy can pass it on when the activity goes away.
        disposable = observer;

        // Only letters, digits and CJK characters
        Pattern pt = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]*$");
        binding2.mRemarkInput.setFilters(new InputFilter[]{new RluInputFilter(this, pt)});
        binding2.mCodeInput.setOnEditorActionListener(new CurveEditorActionListener(2));

        // AutoCompleteTextView
        String[] values = {"1", "2", "3", "4", "5"};
        ItemListAdapter auto = new ItemListAdapter(this, values);
        binding2.mAutoCompleteInput.setAdapter(auto);
        binding2.mAutoCompleteInput.setOnItemClickListener(new RluItemClickListener(this, values));

        // The header is added only after its inputs, filter and listeners are set up.
        adapter.addHeaderView(binding2.e);

        // attachToRoot is false because the adapter, not the RecyclerView, takes ownership of the
        // footer view.
        View footerView = getLayoutInflater().inflate(R.layout.footer_rlu, binding.mRecyclerView, false);
        // summaryView is kept as a field so the summary observer registered in onContentReady can
        // write into it.
        summaryView = (TextView) footerView.findViewById(R.id.tv_summary);
        adapter.addFooterView(footerView);
        adapter.onItemClickListener = new RluActivityListener(this, 5);

        // Buttons
        AppUtils.setThrottledClick(binding.mLeftButton, new RluActivityListener(this, 6));
        AppUtils.setThrottledClick(binding.mRightButton, new RluActivityListener(this, 7));

    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        viewModel.resultLiveData.observe(this, new RluStateObserver(this, 5));
        viewModel.progressLiveData.observe(this, new RluStateObserver(this, 0));
    }

    @Override
    public final void onContentReady() {
        viewModel.testsLiveData.observe(this, new RluStateObserver(this, 3));
        viewModel.summaryLiveData.observe(this, new RluStateObserver(this, 4));
    }

    @Override
    public final Class<RluViewModel> getViewModelClass() {
        return RluViewModel.class;
    }

    public final void checkBluetoothAndScan() {
        // Tests are cleared before any check, so the list is empty even when the alert or
        // permission path is taken instead of connecting.
        viewModel.clearTests();
        BleConnectionManager ble = BleConnectionManager.getInstance();
        // When the manager is already ready, permission and support checks are skipped entirely.
        if (ble.isReady()) {
            connectToDevice();
            return;
        }
        if (!BluetoothAdapterHolder.instance.isBleSupported()) {
            new dialog.AlertDialogBuilder(this)
                    .setTitle(R.string.alert)
                    .setMessage(R.string.ble_not_supported)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }

        // The request is built once and reused, so the observer is registered a single time and
        // later calls only re-run request().
        if (blePermissionDialog == null) {
            String[] permissions = AppUtils.getLocationPermissions();
            blePermissionDialog = new PermissionRequest(this, permissions, R.string.ble_permission_title);
            blePermissionDialog.observe(this, new RluStateObserver(this, 2));
        }
        blePermissionDialog.request();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The header binding is released before the stream subscription is handed over.
        binding2.B0();
        e7.a_2.a(disposable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Progress and the tip popup are dismissed whenever the activity stops, so neither is left
        // showing in the background.
        dismissProgress();
        if (tipPopup != null)
            tipPopup.dismiss();
    }

    /**
     * On Android 10 (API 29) and later, or when share is set, export runs without asking for
     * WRITE_EXTERNAL_STORAGE. Below that, export runs at once only if the permission is already
     * granted.
     */
    public final void checkStoragePermission() {
        if (share || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.exportData(share);
            return;
        }
        // Example: on API 28 with share false and the permission not granted, both early returns
        // are skipped and the dialog below is requested.
        if (AppUtils.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            viewModel.exportData(share);
            return;
        }
        // Like the BLE dialog, this one is created lazily once, so its observer is not added
        // twice.
        if (storagePermissionDialog == null) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            storagePermissionDialog = new PermissionRequest(this, permissions, R.string.storage_permission_title);
            storagePermissionDialog.observe(this, new RluStateObserver(this, 1));
        }
        storagePermissionDialog.request();
    }

    public final void showTipDialog() {
        // The popup is created on first use and reused on later calls, keeping one instance for
        // onStop to dismiss.
        if (tipPopup == null) tipPopup = new ScanPresenter(this, new RluActivityListener(this, 2));
        tipPopup.show();
    }

    public final void connectToDevice() {
        BleConnectionManager ble = BleConnectionManager.getInstance();
        // The lookup uses the manager's targetAddress; a null result means no device was found for
        // it, and the tip popup is shown instead of connecting.
        BleDevice device = ble.getConnectedDevice(ble.targetAddress);
        if (device == null) {
            showTipDialog();
        } else {
            viewModel.connect(device);
        }
    }
}
