// Stand-in for MPAndroidChart: LineChart (draws each data set's line, circles and values on a Canvas).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.text.DecimalFormat;

import c3.g_2;
import c3.i_2;
import j3.h_2;

public class LineChart extends BarLineChartBase {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(h_2.c(9f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLACK);
    }

    @Override
    protected void drawData(Canvas canvas) {
        DecimalFormat valueFormat = new DecimalFormat("#0.#");
        float radius = h_2.c(4f);
        float holeRadius = h_2.c(2f);
        for (i_2 set : data.i) {
            if (set.o == null || set.o.isEmpty()) {
                continue;
            }
            int color = set.a == null || set.a.isEmpty() ? Color.BLACK : set.a.get(0);
            linePaint.setColor(color);
            linePaint.setStrokeWidth(set.x);
            // Lines are always straight segments through the entries in list order; cubic or
            // stepped modes, fills and dashes, which MPAndroidChart's LineChart offers, are not
            // drawn here.
            if (Color.alpha(color) != 0 && set.o.size() > 1) {
                Path path = new Path();
                for (int index = 0; index < set.o.size(); index++) {
                    g_2 entry = set.o.get(index);
                    float px = toPixelX(entry.d);
                    float py = toPixelY(entry.b);
                    if (index == 0) {
                        path.moveTo(px, py);
                    } else {
                        path.lineTo(px, py);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
            for (int index = 0; index < set.o.size(); index++) {
                g_2 entry = set.o.get(index);
                float px = toPixelX(entry.d);
                float py = toPixelY(entry.b);
                if (set.E) {
                    int circleColor = set.z == null || set.z.isEmpty() ? color : set.z.get(index % set.z.size());
                    circlePaint.setColor(circleColor);
                    canvas.drawCircle(px, py, radius, circlePaint);
                    if (set.F) {
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, holeRadius, circlePaint);
                    }
                }
                if (set.e) {
                    canvas.drawText(valueFormat.format(entry.b), px, py - radius - h_2.c(2f), valuePaint);
                }
            }
        }
    }
}
