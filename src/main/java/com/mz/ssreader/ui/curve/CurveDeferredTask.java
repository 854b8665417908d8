/*
 * A Runnable whose kind picks one of ten jobs, each casting first and second to the types it
 * expects. The jobs set a list's bottom margin to a container's height, build a scanner view with
 * a bounding box and an endless scan-line animation for two scan screens, run a command and then
 * call b() on a lock, hand a Typeface on, set a window's soft input mode, or stamp and clear view
 * tags. Callers such as CurveDataObserver create the task with the matching pair and post it.
 */
package com.mz.ssreader.ui.curve;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mz.ssreader.ui.common.ScanDeviceListener;

import com.huawei.hms.hmsscankit.RemoteView;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.records.RecordsActivity;

import y.d0_2;

public final class CurveDeferredTask implements Runnable {//按 kind 执行不同的任务
    /**
     * Selects the branch in run(), and any value outside 0 to 8 takes the tag-stamping default
     * branch.
     */
    public final int kind;
    /**
     * Both payloads are cast in run() according to kind, so a mismatched pair throws
     * ClassCastException when the task runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public CurveDeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // When visible is true, the list's bottom margin equals the container's current
                // height so the last rows end above it, and false resets it to 0. For example, a
                // 160-pixel container gives bottomMargin 160. The list must sit in a
                // RelativeLayout or the cast throws.
                CurveActivity a = (CurveActivity) first;
                Boolean visible = (Boolean) second;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) a.binding.mRecyclerView.getLayoutParams();
                params.bottomMargin = visible ? a.binding.mContainer.getHeight() : 0;
                a.binding.mRecyclerView.setLayoutParams(params);
                break;
            }
            case 1: {
                // Sizes are read when the task runs, so the frame and fakeViewfinderLayout must
                // already be laid out. Before layout, getWidth and getHeight return 0 and the box
                // collapses to an empty rect at the origin.
                ScanActivity a = (ScanActivity) first;
                Bundle savedInstanceState = (Bundle) second;
                /* 宽口区域，如果不设置，默认为取景框的大小（裁切）。 */
                int top = a.binding.frame.getWidth();
                int left = a.binding.frame.getHeight();
                int right = a.binding.fakeViewfinderLayout.getWidth();
                int bottom = a.binding.fakeViewfinderLayout.getHeight();
                final Rect boundingBox = new Rect();
                // The box is centred on half of the frame's width and height and sized by
                // fakeViewfinderLayout. Example: a 1080x1080 frame with a 600x600 box gives left 240, right
                // 840, top 240, bottom 840. Each half is rounded down separately, so a width of
                // 601 yields 600.
                boundingBox.left = (top / 2) - (right / 2);
                boundingBox.right = (top / 2) + (right / 2);
                boundingBox.top = (left / 2) - (bottom / 2);
                boundingBox.bottom = (left / 2) + (bottom / 2);
                // The RemoteView receives the saved state before it is added to the frame at
                // MATCH_PARENT size, and its result callback is set before onStart and onResume
                // are called.
                a.remoteView = new RemoteView.Builder().setContext(a).setBoundingBox(boundingBox).setContinuouslyScan(true).setFormat(8191).build();
                a.remoteView.onCreate(savedInstanceState);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                a.binding.frame.addView(a.remoteView, params);
                a.remoteView.setOnResultCallback(new ScanActivityListener(a));//注册扫码结果回调
                // The alpha keyframes are evenly spaced, so the line stays opaque for two thirds
                // of each pass and fades out in the last third. Meanwhile it moves down by the
                // height of fakeViewfinderLayout.
                PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0F, 1.0F, 1.0F, 0.0F);
                PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0.0F, bottom);
                // The animator targets rightIcon and is stored in the activity's scanLineAnimator
                // field, and each 2500 ms pass restarts from the top without end.
                a.scanLineAnimator = ObjectAnimator.ofPropertyValuesHolder(a.binding.rightIcon, holderAlpha, holderY);
                a.scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
                a.scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
                a.scanLineAnimator.setInterpolator(new LinearInterpolator());//设置插值器
                a.scanLineAnimator.setDuration(2500);
                a.remoteView.onStart();
                a.remoteView.onResume();
                a.binding.viewFinder.setVisibility(View.VISIBLE);//设置为可见
                a.binding.rightIcon.setVisibility(View.VISIBLE);
                a.scanLineAnimator.start();//开始动画
                break;
            }
            case 2: {
                // lock.getClass() dereferences lock, so a null lock throws before command runs.
                // The finally block calls lock.b() whether command returns or throws, and an
                // exception from command still propagates.
                e.p_2 lock = (e.p_2) first;
                Runnable command = (Runnable) second;
                lock.getClass();
                try {
                    command.run();
                } finally {
                    lock.b();
                }
                break;
            }
            case 3: {
                g0.b_2 b = (g0.b_2) first;
                Typeface typeface = (Typeface) second;
                b.j(typeface);
                break;
            }
            case 4: {
                ScanDeviceActivity a = (ScanDeviceActivity) first;
                Bundle savedInstanceState = (Bundle) second;
                // Same steps as kind 1 for ScanDeviceActivity, with cameraView as the frame and
                // scanLineView as the line. With unequal sides, a 1080x1920 cameraView and a
                // 601x400 fakeViewfinderLayout give left 240, right 840, top 760 and bottom 1160.
                int cameraViewTop = a.binding.cameraView.getWidth();
                int cameraViewLeft = a.binding.cameraView.getHeight();
                int framLayoutRight = a.binding.fakeViewfinderLayout.getWidth();
                int framLayoutBottom = a.binding.fakeViewfinderLayout.getHeight();
                final Rect boundingBox = new Rect();
                boundingBox.left = (cameraViewTop / 2) - (framLayoutRight / 2);
                boundingBox.right = (cameraViewTop / 2) + (framLayoutRight / 2);
                boundingBox.top = (cameraViewLeft / 2) - (framLayoutBottom / 2);
                boundingBox.bottom = (cameraViewLeft / 2) + (framLayoutBottom / 2);
                a.remoteView = new RemoteView.Builder().setContext(a).setBoundingBox(boundingBox).setContinuouslyScan(true).setFormat(8191).build();
                a.remoteView.onCreate(savedInstanceState);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                a.binding.cameraView.addView(a.remoteView, params);
                a.remoteView.setOnResultCallback(new ScanDeviceListener(a, 1));
                PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0F, 1.0F, 1.0F, 0.0F);
                PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0.0F, framLayoutBottom);
                a.scanLineAnimator = ObjectAnimator.ofPropertyValuesHolder(a.binding.scanLineView, holderAlpha, holderY);
                a.scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
                a.scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
                a.scanLineAnimator.setInterpolator(new LinearInterpolator());//设置插值器
                a.scanLineAnimator.setDuration(2500);
                a.remoteView.onStart();
                a.remoteView.onResume();
                a.binding.viewFinderView.setVisibility(View.VISIBLE);//设置为可见
                a.binding.scanLineView.setVisibility(View.VISIBLE);
                a.scanLineAnimator.start();//开始动画
                break;
            }
            case 5: {
                RecordsActivity a = (RecordsActivity) first;
                Boolean visible = (Boolean) second;
                // Unlike kind 0, the margin is set only when recordsList's layout params carry
                // margins, and otherwise the task does nothing, so no cast can fail here.
                ViewGroup.LayoutParams params = a.binding.recordsList.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin = visible ? a.binding.emptyContainer.getHeight() : 0;
                    a.binding.recordsList.setLayoutParams(params);
                }
                break;
            }
            case 6: {
                q1.p_2 lock = (q1.p_2) first;
                String sql = (String) second;
                lock.d.getClass();
                break;
            }
            case 7: {
                // Same as kind 2 with the order reversed, command first and lock second, and with
                // no upfront null check, so a null lock fails only in finally after command has
                // run.
                Runnable command = (Runnable) first;
                e.p_2 lock = (e.p_2) second;
                try {
                    command.run();
                } finally {
                    lock.b();
                }
                break;
            }
            case 8: {
                // Any exception from getWindow or setSoftInputMode is swallowed, including one
                // from unboxing a null inputMode, and a null window is skipped. The two casts sit
                // outside the try, so wrong argument types still throw.
                Activity activity = (Activity) first;
                Integer inputMode = (Integer) second;
                try {
                    Window window = activity.getWindow();
                    if (window != null) window.setSoftInputMode(inputMode);
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                // When p is not NO_ID, each view gets its own System.nanoTime reading under tag
                // key p. When q is not NO_ID, each view's tag under q is then cleared. With both
                // keys NO_ID, the array is never touched.
                d0_2 aa = (d0_2) first;
                View[] views = (View[]) second;
                if (aa.p != View.NO_ID) {
                    for (View child : views) {
                        child.setTag(aa.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (aa.q != View.NO_ID) {
                    for (View child : views) {
                        child.setTag(aa.q, null);
                    }
                }
                break;
            }
        }
    }
}
