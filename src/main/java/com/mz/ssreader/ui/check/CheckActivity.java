/*
 * Runs one test session: the user fills in the record header (product, batch, operator, mark
 * number, photo) and a list of samples, then starts a run over Bluetooth. `onPreCreate` prepares
 * the window. `initData` builds the list with its header and footer and wires every click to a
 * `CheckActivityCallbacks` instance that has its own integer code. Observers are split between
 * `observeViewModel` and `onContentReady`. `checkAndStart` validates the record, clears earlier
 * results and then connects, or asks for Bluetooth support and permissions first.
 * `onActivityResult` turns a cropped photo into background work on the view model.
 */
package com.mz.ssreader.ui.check;

import a7.l_2;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.CheckBindingBase;
import binding.HeaderCheckBinding;
import app.ble.model.BleDevice;
import app.ble.callback.BleConnectionManager;
import bluetooth.BluetoothAdapterHolder;
import app.check.CheckActivityCallbacks;
import app.check.CheckEditorActionListener;
import app.check.CheckFetchCallback;
import app.check.CheckRecordTask;
import app.check.CheckViewObserver;
import app.check.SampleResultAdapter;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.yalantis.ucrop.UCrop;

import j7.l0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import m7.j_2;

import app.db.entity.CheckRecord;
import app.db.entity.TestItem;

import permission.PermissionRequest;

import app.ble.presenter.ScanPresenter;

import app.export.AppUtils;
import app.suggest.DimenUtils;
import transition.PhotoTransition;

public class CheckActivity extends BaseActivity<CheckViewModel, CheckBindingBase> {
    public static final int DEFAULT_MODE = 0;

    public PermissionRequest blePermissionRequest;
    public ScanPresenter popup;
    public PermissionRequest pendingRequest;
    public MenuItem shareMenuItem;
    public SampleResultAdapter adapter;
    public HeaderCheckBinding headerBinding;
    public View footerView;

    /**
     * Launchers are registered in field initializers so they exist before the activity reaches
     * STARTED, which `registerForActivityResult` requires. Each launcher is paired with a
     * `CheckActivityCallbacks` instance whose integer code selects how its result is handled.
     */
    public final ActivityResultLauncher curveLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 15));
    public boolean isDirty = false;
    public boolean isLoading = false;
    public final ActivityResultLauncher locationSettingsLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 16));
    /**
     * Starts at -1, which no launcher code above uses.
     */
    public int pendingRequestCode = -1;
    public final ActivityResultLauncher productLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 17));
    public final ActivityResultLauncher batchLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 18));
    public final ActivityResultLauncher operatorLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 0));
    public final ActivityResultLauncher sampleLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 1));
    public final ActivityResultLauncher takePhotoLauncher =
            registerForActivityResult(new t0_2(3), new CheckActivityCallbacks(this, 2));
    public final ActivityResultLauncher enableBluetoothLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 3));
    public final ActivityResultLauncher scanLauncher =
            registerForActivityResult(new t0_2(2), new CheckActivityCallbacks(this, 4));

    @Override
    public final void onPreCreate() {
        touchEnabled = true;
        // 1. 设置初始背景颜色
        getWindow().setBackgroundDrawable(new ColorDrawable(f0.b_2.a(AppUtils.getApplication(), R.color.primaryColor)));
        // 2. 开启 Activity 转场
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // 3. 设置退出转场
        Transition exitTransition = new PhotoTransition(true);
        // The exit transition targets the container and the system bar backgrounds, so all three
        // animate together when another activity opens over this one.
        exitTransition.addTarget(R.id.container);
        exitTransition.addTarget(android.R.id.statusBarBackground);
        exitTransition.addTarget(android.R.id.navigationBarBackground);
        getWindow().setExitTransition(exitTransition);

        // 4. 设置重入转场
        Transition reenterTransition = new PhotoTransition(false);
        // Only the container is targeted on reenter; the system bars are not included here.
        reenterTransition.addTarget(R.id.container);
        getWindow().setReenterTransition(reenterTransition);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public final Class<CheckViewModel> getViewModelClass() {
        return CheckViewModel.class;
    }

    @Override
    public final int getTitleResId() {
        return R.string.test;
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();

        // The share item is kept in a field and hidden at the start, so its visibility can be
        // changed later without looking it up again.
        shareMenuItem = binding.toolbar.getMenu().findItem(R.id.menu_share);
        shareMenuItem.setVisible(false);

        binding.toolbar.setOnMenuItemClickListener(new CheckActivityCallbacks(this, 14));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The list uses the layout manager's own orientation for its dividers, so the two stay in
        // step if the orientation changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
        decoration.d(0);
        decoration.b = DimenUtils.dp(this, 20);
        binding.recyclerView.i(decoration);
        adapter = new SampleResultAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 设置列表项点击监听
        adapter.m = new CheckActivityCallbacks(this, 5);

        AppUtils.setThrottledClick(binding.checkButton, new CheckActivityCallbacks(this, 6));

        // Header views and listeners
        LayoutInflater layoutInflater = getLayoutInflater();
        RecyclerView recyclerView = binding.recyclerView;
        int i = HeaderCheckBinding.BINDING_ID;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The header is inflated with the RecyclerView as parent so it gets matching layout
        // params. Giving it the same `viewModel` lets its bound views read the state this activity
        // observes.
        headerBinding = (HeaderCheckBinding) ViewDataBinding.s0(R.layout.header_check, layoutInflater, recyclerView);
        headerBinding.y0(this);
        headerBinding.setViewModel(viewModel);

        // Each header control gets a throttled click with its own callback code. The two text
        // fields instead use editor-action listeners, so pressing the keyboard action key is
        // handled separately for operator (0) and mark number (1).
        AppUtils.setThrottledClick(headerBinding.productNameRow, new CheckActivityCallbacks(this, 8));
        AppUtils.setThrottledClick(headerBinding.batchNoRow, new CheckActivityCallbacks(this, 9));
        AppUtils.setThrottledClick(headerBinding.operatorListButton, new CheckActivityCallbacks(this, 10));
        headerBinding.operatorText.setOnEditorActionListener(new CheckEditorActionListener(this, 0));
        headerBinding.markNoInput.setOnEditorActionListener(new CheckEditorActionListener(this, 1));
        AppUtils.setThrottledClick(headerBinding.viewPhotoButton, new CheckActivityCallbacks(this, 11));
        AppUtils.setThrottledClick(headerBinding.removePhotoButton, new CheckActivityCallbacks(this, 12));
        AppUtils.setThrottledClick(headerBinding.takePhotoButton, new CheckActivityCallbacks(this, 13));


        // The header and footer go into the adapter rather than the layout, so they scroll
        // together with the sample rows.
        adapter.addHeaderView(headerBinding.e);


        // Footer view
        footerView = getLayoutInflater().inflate(R.layout.footer_check, binding.recyclerView, false);

        adapter.addFooterView(footerView);
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // The result and step observers are registered here. The progress and record observers
        // wait until `onContentReady`.
        viewModel.resultEvent.e(this, new CheckViewObserver(this, 0));
        viewModel.stepEvent.e(this, new CheckViewObserver(this, 1));
    }

    @Override
    public final void onContentReady() {

        viewModel.progressEvent.e(this, new CheckViewObserver(this, 3));
        viewModel.checkInfoLive.e(this, new CheckViewObserver(this, 5));
        viewModel.checkItemsLive.e(this, new CheckViewObserver(this, 6));
    }


    /**
     * The guards run in a fixed order and stop at the first failure. A null connection value
     * counts as disconnected and returns without a toast. Next come product name, batch number, a
     * non-empty item list and then every item's sample, each with its own toast. For example,
     * items with samples "A" and "" pass the first three checks, then show `test_sample_cond` on
     * the second item; nothing is reset or saved.
     */
    public final void checkAndStart() {
        ArrayList<TestItem> items = viewModel.checkItems;
        CheckRecord info = viewModel.checkInfo;
        if (!Boolean.TRUE.equals(viewModel.connected.d())) return;
        if (info.productName.isEmpty()) {
            AppUtils.showToastResource(R.string.product_cond, 0);
            return;
        }

        if (info.batchNo.isEmpty()) {
            AppUtils.showToastResource(R.string.batch_no_cond, 0);
            return;
        }

        if (items.isEmpty()) {
            AppUtils.showToastResource(R.string.error_curve_information, 0);
            return;
        }

        for (TestItem item : items) {
            if (item.sample.isEmpty()) {
                AppUtils.showToastResource(R.string.test_sample_cond, 0);
                return;
            }
        }

        // The free-text header values are copied from the view model's live data onto the record
        // before `update()` is called, so the saved record matches what is on screen.
        String operator = AppUtils.getStringOrEmpty(viewModel.operatorLive);
        String markno = AppUtils.getStringOrEmpty(viewModel.markNoLive);
        String remark = AppUtils.getStringOrEmpty(viewModel.remarkLive);

        info.operator = operator;
        info.markNo = markno;
        info.remark = remark;


        info.update();
        info.update();
        // 清空样本结果
        for (TestItem item : items) {
            item.result = -1;
            item.value = -1f;
            item.startTime = 0;
            item.endTime = 0;
        }

        viewModel.publishDefaults();
        viewModel.progressEvent.i(null);

        // A ready connection manager skips the permission path. Otherwise, a device without BLE
        // support gets an alert and the run stops.
        if (BleConnectionManager.getInstance().isReady()) connectToDevice();
        else {
            if (!BluetoothAdapterHolder.instance.isBleSupported()) {
                dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(this);
                builder.setTitle(R.string.alert);
                builder.setMessage(R.string.ble_not_supported);
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
                return;
            }

            // The permission request and its observer are created once and then reused, so
            // repeated taps call `request()` again without adding more observers.
            if (blePermissionRequest == null) {
                blePermissionRequest = new PermissionRequest(this, AppUtils.getLocationPermissions(), R.string.ble_permission_title);
                blePermissionRequest.e(this, new CheckViewObserver(this, 2));
            }

            blePermissionRequest.request();
        }
    }

    /**
     * Only crop results are handled here. Everything else goes to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // After a successful crop, if the device has been disconnected, the temporary files
            // are deleted and the image is not processed.
            if (!Boolean.TRUE.equals(viewModel.connected.d())) {
                viewModel.deleteTempFiles();
                return;
            }
            if (data != null) {
                Uri outUri = UCrop.getOutput(data);
                // The cropped image is used only when the output URI has the "file" scheme and the
                // view model's pending file still exists. A null intent, a null URI, another
                // scheme or a missing file all fall through to the cleanup and the
                // `error_retrieve_crop` toast below.
                if (outUri != null && outUri.getScheme() != null && TextUtils.equals(outUri.getScheme(), "file")) {
                    File pending = viewModel.pendingFile;
                    if (pending != null && pending.exists()) {
                        String absolutePath = viewModel.pendingFile.getAbsolutePath();
                        // 异步处理裁剪后的图片
                        CheckRecordTask task = new CheckRecordTask(viewModel, absolutePath, 0);
                        l0_2 source = new l0_2(1, task);
                        j_2 scheduler = r7.e_2.b;
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        k7.b_2 subscribed = new k7.b_2(source, scheduler, 1);
                        j7.c_2 scheduled = new j7.c_2(4, subscribed, scheduler);
                        l_2 mainScheduler = z6.b_2.a();
                        new j7.c_2(3, scheduled, mainScheduler).c(new CheckFetchCallback(viewModel, absolutePath, 1));
                        // The pending file is cleared and the temporary files are deleted right
                        // after subscribing, without waiting for the task to finish.
                        viewModel.pendingFile = null;
                        viewModel.deleteTempFiles();
                        return;
                    }
                }
            }

            viewModel.deleteTempFiles();
            AppUtils.showToastResource(R.string.error_retrieve_crop, Toast.LENGTH_LONG);

        }
        else if(resultCode == UCrop.RESULT_ERROR) {
            viewModel.deleteTempFiles();
            if (!Boolean.TRUE.equals(viewModel.connected.d())) return;
            if (data != null) {

                // The crop error's own message is shown when there is one; with no intent, no
                // error or a null message, the generic `error_unknown` toast is used.
                final Throwable cropError = UCrop.getError(data);
                final String message = cropError == null ? null : cropError.getMessage();
                if (message != null) {
                    AppUtils.showToastMessage(1, message);
                    return;
                }
            }
            AppUtils.showToastResource(R.string.error_unknown, Toast.LENGTH_LONG);
        }
        else if (resultCode == RESULT_CANCELED && requestCode == UCrop.REQUEST_CROP) {
            viewModel.deleteTempFiles();
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        headerBinding.B0();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The progress dialog and the scan popup are dismissed on stop, so neither stays up over
        // another screen.
        dismissProgress();
        if (popup != null) popup.dismiss();
    }

    /**
     * Looks up the connected device for the manager's target address and hands it to
     * `viewModel.connectDevice`.
     */
    public final void connectToDevice() {

        BleDevice device = BleConnectionManager.getInstance().getConnectedDevice(BleConnectionManager.getInstance().targetAddress);
        // When the target device is not connected, the popup is shown instead of connecting.
        if (device == null) {
            showPermissionPopup();
            return;
        }

        viewModel.connectDevice(device);
    }

    public final void showPermissionPopup() {
        // The `ScanPresenter` is created on first use and then reused for later calls. `onStop`
        // dismisses it.
        if (popup == null) popup = new ScanPresenter(this, new CheckActivityCallbacks(this, 7));
        popup.show();
    }
}
