/*
 * Camera scanning screen that reports to ScanViewModel. initData checks for any camera; with none
 * it shows an alert handled by ScanDismissListener and stops. Otherwise it requests the camera
 * permission, hands that request a PermissionObserver with savedInstanceState, and wires the flash
 * button. Separate ScanActivityListener instances serve the image picker result, the toolbar menu
 * and the flash button. remoteView may be null, and every lifecycle override forwards to it only
 * when it is set. Pause and resume also hide or show the viewfinder and right icon and stop or
 * restart the scan line. Results on resultLiveData go to a CurveObserver.
 */
package com.mz.ssreader.ui.curve;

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
import app.binding.ScannerBaseBinding;
import dialog.AlertDialogBuilder;
import app.export.AppUtils;
import permission.PermissionRequest;
import util.PermissionCompat;

import com.huawei.hms.hmsscankit.RemoteView;
import com.mz.ssr990.R;

import java.lang.reflect.Field;

/*======================
    扫码页面
 ======================*/
public class ScanActivity extends BaseActivity<ScanViewModel, ScannerBaseBinding> {

    public RemoteView remoteView;
    public ObjectAnimator scanLineAnimator;
    /**
     * registerForActivityResult must run before the activity is started, so the launcher is a
     * field initializer.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new t0_2(4), new ScanActivityListener(this));
    public AppAlertDialog permissionDialog;
    public android.app.AlertDialog dialog;

    @Override
    public final void onPreCreate() {
        edgeToEdgeEnabled = false;
        PermissionCompat.setLightStatusBar(getWindow(), false);
    }

    @Override
    public final void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
        binding.toolbar.setOnMenuItemClickListener(new ScanActivityListener(this));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // No camera means no permission request and no flash listener; only the alert remains.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.camera_not_supported);
            builder.setPositiveButton(R.string.ok, null);
            ScanDismissListener dismissListener = new ScanDismissListener(this, 0);
            ((DialogParams) builder.params).onDismissListener = dismissListener;
            builder.show();
            return;
        }

        PermissionRequest helper = new PermissionRequest(this, new String[]{Manifest.permission.CAMERA}, R.string.camera_permission_title);
        helper.request();
        helper.observe(this, new PermissionObserver(0, this, savedInstanceState));
        AppUtils.setThrottledClick(binding.ivFlash,
                new ScanActivityListener(this));
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // Called after super.observeViewModel so the base class's observers are in place first.
        viewModel.resultLiveData.e(this, new CurveObserver(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public final Class<ScanViewModel> getViewModelClass() {
        return ScanViewModel.class;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            try {
                // The private mRemoteHelper field is cleared by reflection after
                // remoteView.onDestroy. Any exception is swallowed, and remoteView then keeps its
                // reference because the null assignment is skipped.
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
        // A pending permission dialog is closed on each pause.
        if (permissionDialog != null)
            permissionDialog.dismiss();
        // ivFlash always returns to the off icon after a pause; onResume does not restore it.
        binding.ivFlash.setImageResource(R.drawable.scankit_flashlight_off);
        binding.ivFlash.setBackgroundResource(R.drawable.black_bg);
        if (remoteView != null) {
            remoteView.onPause();
            binding.viewFinder.setVisibility(View.GONE);
            binding.rightIcon.setVisibility(View.GONE);
            // scanLineAnimator is used whenever remoteView is set, so both must be assigned
            // together.
            scanLineAnimator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (remoteView != null) {
            // Mirrors onPause: the scanner is resumed, the viewfinder and icon are shown, and the
            // scan line restarts.
            remoteView.onResume();
            binding.viewFinder.setVisibility(View.VISIBLE);
            binding.rightIcon.setVisibility(View.VISIBLE);
            scanLineAnimator.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (remoteView != null) {
            // onStart and onStop are forwarded only while remoteView is set.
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
