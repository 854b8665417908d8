/*
 * Chart marker that prints two fields of its first argument as numbers without decimals, on one
 * line for highlight mode 1 and on two lines otherwise, and picks its offset to match.
 */
package com.mz.ssreader.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import c3.g_2;

import com.github.mikephil.charting.components.MarkerView;
import com.mz.ssr990.R;

import e3.c_2;

import j3.d_2;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {
	public final TextView contentView;
	public final DecimalFormat valueFormat = new DecimalFormat("#0");

	public XYMarkerView(Context context) {
		super(context, R.layout.layout_marker_view);
		contentView = findViewById(R.id.tvContent);
	}

	public int markerMode;

	@Override
	public final void a(g_2 e, c_2 highlight) {
		// Stored so that getOffset, which takes no highlight, uses the mode of the latest call;
		// before any call it is 0.
		markerMode = highlight.f;
		String format = markerMode == 1 ? "%s,%s" : "%s\n%s";
		contentView.setText(String.format(format, valueFormat.format(e.d), valueFormat.format(e.b)));

		super.a(e, highlight);
	}

	@Override
	public d_2 getOffset() {
		// The first argument centers the marker horizontally; the second is +20 in mode 1,
		// otherwise the negated height minus 20.
		return new d_2(-getWidth() / 2f, markerMode == 1 ? 20 : -getHeight() - 20);
	}
}
