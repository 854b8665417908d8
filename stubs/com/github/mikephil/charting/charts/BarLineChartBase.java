// Stand-in for MPAndroidChart: BarLineChartBase (axes, grid, highlights and marker drawn on a Canvas; s_3 = view port handler).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

import b3.a_2;
import b3.g_2;
import c3.e_2;
import c3.i_2;
import e3.c_2;
import j3.h_2;

public abstract class BarLineChartBase extends View {
    public final ViewPortHandler s_3 = new ViewPortHandler();
    /** highlighted values */
    public c_2[] z;

    protected e_2 data;
    protected final g_2 xAxis = new g_2();
    protected final a_2 axisLeft = new a_2(false);
    protected final a_2 axisRight = new a_2(true);
    /**
     * The description and legend are never drawn by this stub, whereas MPAndroidChart draws each
     * of them when it is enabled.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    private float extraLeft, extraTop, extraRight, extraBottom;

    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setStrokeWidth(h_2.c(1f) / 2f);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(h_2.c(10f));
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
        highlightPaint.setStrokeWidth(h_2.c(1f));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public g_2 getXAxis() {
        return xAxis;
    }

    public a_2 getAxisLeft() {
        return axisLeft;
    }

    public a_2 getAxisRight() {
        return axisRight;
    }

    /** Extra offsets in dp around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = h_2.c(left);
        extraTop = h_2.c(top);
        extraRight = h_2.c(right);
        extraBottom = h_2.c(bottom);
    }

    /** The chart takes no touch gestures: zoom and highlight settings have nothing to act on. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(e_2 data) {
        this.data = data;
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    public e_2 getData() {
        return data;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** The highlights drawn are those in z. */
    public void setLastHighlighted(c_2[] highlights) {
    }

    /** Recomputes the offsets (prepareOffsetMatrix). */
    public void o() {
        // Only invalidates the view, unlike MPAndroidChart, which rebuilds its offset matrix here;
        // in this stub the offsets are recomputed by computeOffsets on every onDraw.
        invalidate();
    }

    /** Recomputes the value matrix (prepareValuePxMatrix). */
    public void p() {
        invalidate();
    }

    protected float xMin() {
        return xAxis.x ? xAxis.A : data.d;
    }

    protected float xMax() {
        float max = xAxis.y ? xAxis.z : data.c;
        // A zero or inverted range becomes one unit above the minimum (5..5 gives 5..6), whereas
        // MPAndroidChart widens a zero range by one on each side.
        return max <= xMin() ? xMin() + 1f : max;
    }

    protected float yMin() {
        // Both y axes share the left axis's limits, so data sets tied to the right axis are not
        // scaled on their own range as they are in MPAndroidChart.
        return axisLeft.x ? axisLeft.A : data.b;
    }

    protected float yMax() {
        float max = axisLeft.y ? axisLeft.z : data.a;
        return max <= yMin() ? yMin() + 1f : max;
    }

    protected float toPixelX(float x) {
        float left = s_3.offsetLeft;
        float width = getWidth() - s_3.offsetLeft - s_3.offsetRight;
        return left + (x - xMin()) / (xMax() - xMin()) * width;
    }

    protected float toPixelY(float y) {
        float bottom = getHeight() - s_3.offsetBottom;
        float height = getHeight() - s_3.offsetTop - s_3.offsetBottom;
        return bottom - (y - yMin()) / (yMax() - yMin()) * height;
    }

    private static float labelStep(AxisBase axis, float range) {
        // The step is the range over five, rounded up on its leading digit: a range of 23 gives a
        // raw step of 4.6 with magnitude 1, so the step is 5, raised to the granularity when that
        // is enabled and larger.
        double raw = range / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (axis.p && step < axis.o) {
            step = axis.o;
        }
        return (float) step;
    }

    private static String format(float value, float step) {
        if (step >= 1f) {
            return new DecimalFormat("#0").format(value);
        }
        return new DecimalFormat("#0.##").format(value);
    }

    private void computeOffsets() {
        float pad = h_2.c(4f);
        float textHeight = labelPaint.getTextSize() + pad;
        float yLabelWidth = Math.max(labelPaint.measureText(format(yMax(), 1f)),
                labelPaint.measureText(format(yMin(), 1f))) + pad * 2;
        float left = extraLeft + (axisLeft.a ? yLabelWidth : pad);
        float right = extraRight + (axisRight.a ? yLabelWidth : pad);
        float top = extraTop + (xAxis.a && xAxis.E != 2 ? textHeight : pad);
        float bottom = extraBottom + (xAxis.a && xAxis.E == 2 ? textHeight : pad);
        s_3.restrainViewPort(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.i == null || data.i.isEmpty()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        computeOffsets();
        float left = s_3.offsetLeft;
        float top = s_3.offsetTop;
        float right = getWidth() - s_3.offsetRight;
        float bottom = getHeight() - s_3.offsetBottom;

        // x axis: grid, labels, line
        if (xAxis.a) {
            float step = labelStep(xAxis, xMax() - xMin());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) (Math.ceil(xMin() / step) * step); v <= xMax(); v += step) {
                float px = toPixelX(v);
                if (xAxis.q) {
                    canvas.drawLine(px, top, px, bottom, gridPaint);
                }
                float ty = xAxis.E == 2 ? bottom + labelPaint.getTextSize() + h_2.c(2f) : top - h_2.c(4f);
                canvas.drawText(format(v, step), px, ty, labelPaint);
            }
            axisPaint.setStrokeWidth(xAxis.j);
            float ly = xAxis.E == 2 ? bottom : top;
            canvas.drawLine(left, ly, right, ly, axisPaint);
        }
        // y axes: grid, labels, lines
        drawYAxis(canvas, axisLeft, left, top, right, bottom);
        drawYAxis(canvas, axisRight, left, top, right, bottom);

        int save = canvas.save();
        canvas.clipRect(left, top - h_2.c(6f), right, bottom);
        drawData(canvas);
        canvas.restoreToCount(save);

        drawHighlights(canvas, left, top, right, bottom);
    }

    private void drawYAxis(Canvas canvas, a_2 axis, float left, float top, float right, float bottom) {
        if (!axis.a) {
            return;
        }
        float step = labelStep(axis, yMax() - yMin());
        labelPaint.setTextAlign(axis.right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float tx = axis.right ? right + h_2.c(4f) : left - h_2.c(4f);
        for (float v = (float) (Math.ceil(yMin() / step) * step); v <= yMax(); v += step) {
            float py = toPixelY(v);
            if (axis.q) {
                canvas.drawLine(left, py, right, py, gridPaint);
            }
            canvas.drawText(format(v, step), tx, py + labelPaint.getTextSize() / 3f, labelPaint);
        }
        axisPaint.setStrokeWidth(axis.j);
        float lx = axis.right ? right : left;
        canvas.drawLine(lx, top, lx, bottom, axisPaint);
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void drawHighlights(Canvas canvas, float left, float top, float right, float bottom) {
        if (z == null) {
            return;
        }
        for (c_2 highlight : z) {
            if (highlight == null || highlight.f < 0 || highlight.f >= data.i.size()) {
                continue;
            }
            i_2 set = data.i.get(highlight.f);
            c3.g_2 entry = null;
            for (c3.g_2 candidate : set.o) {
                if (candidate.d == highlight.a) {
                    entry = candidate;
                    break;
                }
            }
            if (entry == null) {
                continue;
            }
            float px = toPixelX(entry.d);
            float py = toPixelY(entry.b);
            if (px < left || px > right || py < top || py > bottom) {
                continue;
            }
            if (set.u) {
                canvas.drawLine(px, top, px, bottom, highlightPaint);
            }
            if (set.v) {
                canvas.drawLine(left, py, right, py, highlightPaint);
            }
            if (marker != null) {
                marker.a(entry, highlight);
                marker.draw(canvas, px, py);
            }
        }
    }
}
