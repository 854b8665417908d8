/*
 * Caps a ScrollView's height: a positive maxHeight, set by setMaxHeight or read from index 0 of
 * ThemeAttrs.overlayAttrs, replaces the height spec with AT_MOST that value.
 */
package com.mz.ssreader.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.databinding.ThemeAttrs;

public class MaxHeightScrollView extends ScrollView {

	public int maxHeight;

	public MaxHeightScrollView(Context context) {
		super(context);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Zero from the one-argument constructor, or -1 from the attribute default, leaves the
		// parent's spec untouched; with 300 the view measures at most 300 px and scrolls the rest.
		if (maxHeight > 0) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrs.overlayAttrs);
		maxHeight = a.getDimensionPixelSize(0, -1);
		a.recycle();
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		requestLayout();
	}
}
