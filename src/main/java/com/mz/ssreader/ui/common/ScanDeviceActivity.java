/*
 * Camera scanning screen that reports to ScanDeviceViewModel. initData first checks for any
 * camera. If there is none, it shows an alert whose DismissListener takes over. Otherwise it
 * requests the camera permission, hands that request a PermissionObserver along with
 * savedInstanceState, and wires the flash and device buttons. remoteView may be null, and each
 * lifecycle override forwards to it only when it is set. Pause and resume also hide or show the
 * viewfinder and scan line and stop or restart their animator. Results on resultLiveData go to a
 * UiStateObserver.
 */
package com.mz.ssreader.ui.common;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import alert.DialogParams;
import app.alert.AppAlertDialog;
import app.base.BaseActivity;
import app.binding.BaseScanBinding;
import dialog.AlertDialogBuilder;
import app.export.AppUtils;
import permission.PermissionRequest;
import util.PermissionCompat;

import app.base.ActivityClickListener;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.PermissionObserver;
import com.mz.ssreader.ui.setting.UiStateObserver;

import java.lang.reflect.Field;

public class ScanDeviceActivity extends BaseActivity<ScanDeviceViewModel, BaseScanBinding> {

    public RemoteView remoteView;
    public ObjectAnimator scanLineAnimator;
    /**
     * registerForActivityResult must run before the activity is started, which is why the launcher
     * is made as a field initializer.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new t0_2(4), new ScanDeviceListener(this, 0));
    public AppAlertDialog errorDialog;

    @Override
    public final void onPreCreate() {
        edgeToEdgeEnabled = false;
        PermissionCompat.setLightStatusBar(getWindow(), false);
    }

    @Override
    public final void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(2, this));
        binding.toolbar.setOnMenuItemClickListener(new ScanDeviceListener(this, 4));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Without a camera nothing else in initData runs: there is no permission request and no
        // button listeners.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.camera_not_supported);
            builder.setPositiveButton(R.string.ok, null);
            DismissListener dismissListener = new DismissListener(this, 0);
            ((DialogParams) builder.params).onDismissListener = dismissListener;
            builder.show();
            return;
        }

        PermissionRequest helper = new PermissionRequest(this, new String[]{Manifest.permission.CAMERA}, R.string.camera_permission_title);
        helper.request();
        helper.observe(this, new PermissionObserver(1, this, savedInstanceState));

        AppUtils.setThrottledClick(binding.ivFlash, new ScanDeviceListener(this, 2));
        AppUtils.setThrottledClick(binding.ivDevice, new ScanDeviceListener(this, 3));
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // super.observeViewModel runs first so the base class's observers are in place before
        // resultLiveData gets its UiStateObserver.
        viewModel.resultLiveData.e(this, new UiStateObserver(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scan_device;
    }

    @Override
    public final Class<ScanDeviceViewModel> getViewModelClass() {
        return ScanDeviceViewModel.class;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            try {
                // After remoteView.onDestroy, the private mRemoteHelper field is cleared by
                // reflection so the view stops holding its helper. If the field is missing or
                // access is refused, the exception is swallowed. remoteView then keeps its
                // reference, because the null assignment is skipped.
                remoteView.onDestroy();
                // 获取RemoteView类对象
                Class<?> remoteViewClass = RemoteView.class;
                // 获取mRemoteHelper字段对象
                Field mRemoteHelperField = remoteViewClass.getDeclaredField("mRemoteHelper");
                // 设置mRemoteHelper字段为可访问
                mRemoteHelperField.setAccessible(true);
                mRemoteHelperField.set(remoteView, null);
                remoteView = null;
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any open scan error dialog is closed on every pause.
        if (errorDialog != null)
            errorDialog.dismiss();
        // The flash button returns to its off look on every pause, and onResume does not restore
        // it.
        binding.ivFlash.setImageResource(R.drawable.scankit_flashlight_off);
        binding.ivFlash.setBackgroundResource(R.drawable.black_bg);
        if (remoteView != null) {
            remoteView.onPause();
            binding.viewFinderView.setVisibility(View.GONE);
            binding.scanLineView.setVisibility(View.GONE);
            // scanLineAnimator is used whenever remoteView is set, so both must be assigned
            // together.
            scanLineAnimator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (remoteView != null) {
            // Undoes onPause: the scanner is resumed, the overlays are shown and the scan line
            // animation restarts.
            remoteView.onResume();
            binding.viewFinderView.setVisibility(View.VISIBLE);
            binding.scanLineView.setVisibility(View.VISIBLE);
            scanLineAnimator.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (remoteView != null) {
            // onStart and onStop are forwarded so the scanner follows the activity lifecycle.
            remoteView.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }
}
