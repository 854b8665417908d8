/*
 * Shows one local image file full screen with custom window transitions. start checks the path and
 * launches this activity with a file Uri and scene-transition options. onPreCreate puts
 * PhotoTransition instances on the window for enter and return, both aimed at R.id.container.
 * initData loads the Uri into the crop view with rotation, crop frame, grid and dimming switched
 * off, so it acts as a plain image view, and any failure appears as text in errorView.
 */
package com.mz.ssreader.ui.common;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.GestureDetector;

import app.base.BaseActivity;
import app.binding.CropBinding;
import touch.PhotoTouchListener;
import transition.PhotoTransition;
import util.PermissionCompat;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import java.io.File;

public class PhotoActivity extends BaseActivity<BaseViewModel, CropBinding> {

    public GestureDetector gestureDetector;
    public final PhotoTapFinishListener gestureListener = new PhotoTapFinishListener(this);

    public static void start(Activity activity, String url) {
        // Returns without starting anything when url is null, empty or names no existing file, so
        // callers get no sign of failure.
        if (TextUtils.isEmpty(url))
            return;
        File file = new File(url);
        if (!file.exists())
            return;

        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.setData(Uri.fromFile(file));
        // The scene-transition options bundle is what lets the enter and return transitions set in
        // onPreCreate run.
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public final void onPreCreate() {
        edgeToEdgeEnabled = false;
        PermissionCompat.setLightStatusBar(getWindow(), false);
        // requestFeature must be called before the content view is added, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);

        // 自定义动画
        Transition enter = new PhotoTransition(true);
        enter.addTarget(R.id.container);
        getWindow().setEnterTransition(enter);

        Transition exit = new PhotoTransition(false);
        exit.addTarget(R.id.container);
        getWindow().setReturnTransition(exit);

        // Lets this activity's enter transition start while the caller's exit transition is still
        // running.
        getWindow().setAllowEnterTransitionOverlap(true);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        // With no Uri only the error text is set, and the gesture detector and touch listener are
        // never set up.
        if (uri == null) {
            binding.errorView.setText(R.string.error_parse);
            return;
        }

        try {
            binding.cropView.getCropImageView().setImageUri(uri, null);
            binding.cropView.getCropImageView().setRotateEnabled(false);
            binding.cropView.getOverlayView().setShowCropFrame(false);
            binding.cropView.getOverlayView().setShowCropGrid(false);
            // Colour 0 is fully transparent, so the area outside the hidden frame is not darkened.
            binding.cropView.getOverlayView().setDimmedColor(0);
        } catch (Exception e) {
            binding.errorView.setText(e.getMessage());
        }
        gestureDetector = new GestureDetector(this, gestureListener);
        binding.cropView.getCropImageView().setOnTouchListener(new PhotoTouchListener(1, this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

}
