/*
 * Darkens all but a centered window with a translucent mask, drawn as four rectangles around
 * finderRect, which is recomputed on every size change.
 */
package com.mz.ssreader.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ViewFinderView extends RelativeLayout {
	public Rect finderRect;
	public final Paint maskPaint;

	public ViewFinderView(Context context) {
		this(context, null);
	}

	public ViewFinderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public ViewFinderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, 0);
		// ViewGroups skip onDraw by default, and without this the mask would never be painted.
		setWillNotDraw(false);
		maskPaint = new Paint();
		maskPaint.setColor(Color.parseColor("#60000000"));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Before the first size change there is no window yet, so nothing is drawn.
		if (finderRect == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// Top and bottom bars span the full width, and the side strips fill only the band between
		// them.
		canvas.drawRect(0, 0, width, finderRect.top, maskPaint);
		canvas.drawRect(0, finderRect.top, finderRect.left, finderRect.bottom, maskPaint);
		canvas.drawRect(finderRect.right, finderRect.top, width, finderRect.bottom, maskPaint);
		canvas.drawRect(0, finderRect.bottom, width, height, maskPaint);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		synchronized (this) {
			Point size = new Point(w, h);
			int width, height;
			// Landscape uses 60% of each side, while portrait makes a square of 80% of the width,
			// so 1080x1920 gives 864x864 at left 108, top 528.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				width = (int) (size.x * 0.6);
				height = (int) (size.y * 0.6);
			} else {
				width = (int) (size.x * 0.8);
				height = (int) (size.x * 0.8);
			}
			int left = (size.x - width) / 2;
			int top = (size.y - height) / 2;
			finderRect = new Rect(left, top, left + width, top + height);
		}
	}
}
