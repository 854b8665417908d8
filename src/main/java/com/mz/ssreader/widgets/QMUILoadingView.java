/*
 * Draws a twelve-spoke spinner whose spokes fade from faint to opaque, rotating the whole wheel by
 * rotationStep steps of 30 degrees. A 600 ms linear animator counting 0 to 11 and repeating
 * forever is created on attach or on becoming visible. It is cancelled, stripped of listeners and
 * dropped on detach or on becoming hidden, so each restart builds a new one.
 */
package com.mz.ssreader.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.DrawableUpdateListener;
import app.databinding.ThemeAttrs;
import app.suggest.DimenUtils;

import com.mz.ssr990.R;

public class QMUILoadingView extends View {
	public final Paint paint;
	public ValueAnimator animator;
	public int size;
	public int color;

	public QMUILoadingView(Context context) {
		this(context, null);
	}

	public QMUILoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.QMUILoadingStyle);
	}

	public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttrs.styleAttrs, defStyleAttr, R.style.QMUILoading);
		// Size defaults to 32 dp and color to opaque white when the style gives neither.
		size = a.getDimensionPixelSize(1, DimenUtils.dp(context, 32));
		color = a.getInt(0, 0xFFFFFFFF);
		a.recycle();

		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public final void startAnimation() {
		// An existing animator is only restarted if it is not running, so repeated attach and
		// visibility calls do not stack animators.
		if (animator == null) {
			animator = ValueAnimator.ofInt(0, 11);
			animator.addUpdateListener(updateListener);
			animator.setDuration(600);
			animator.setRepeatMode(ValueAnimator.RESTART);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setInterpolator(new LinearInterpolator());
			animator.start();
		} else if (!animator.isStarted()) {
			animator.start();
		}
	}

	public int rotationStep = 0;

	public final DrawableUpdateListener updateListener = new DrawableUpdateListener(7, this);

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAnimation();
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animator != null) {
			animator.removeUpdateListener(updateListener);
			animator.removeAllUpdateListeners();
			animator.cancel();
			animator = null;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		// Rotation pivots on size/2 rather than the view width, which matches because onMeasure
		// always reports size by size; step 5 gives 5*360/12 = 150 degrees.
		canvas.rotate(rotationStep * 360 / 12, size / 2, size / 2);
		canvas.translate(size / 2, size / 2);
		int strokeWidth = size / 12;
		paint.setStrokeWidth(strokeWidth);
		for (int i = 0; i < 12; i++) {
			canvas.rotate(360 / 12);
			// Alpha climbs with the spoke index: spoke 0 gets 21 and spoke 11 gets 255.
			paint.setAlpha((int) (255f * (i + 1) / 12));
			// With size 96 the stroke is 8, so each spoke runs from 44 px to 28 px out from the
			// center; the next translate returns to the center so the 30-degree rotations
			// accumulate.
			canvas.translate(0, -size / 2 + strokeWidth / 2);
			canvas.drawLine(0, 0, 0, size / 6, paint);
			canvas.translate(0, size / 2 - strokeWidth / 2);
		}
		canvas.restoreToCount(sc);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}

	@Override
	public final void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE) {
			startAnimation();
		} else if (animator != null) {
			animator.removeUpdateListener(updateListener);
			animator.removeAllUpdateListeners();
			animator.cancel();
			animator = null;
		}
	}

	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
		invalidate();
	}

	public void setSize(int size) {
		this.size = size;
		requestLayout();
	}
}
