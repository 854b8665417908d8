// Stand-in for MPAndroidChart: MarkerView (a view drawn by the chart at a highlighted entry; a = refreshContent).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarLineChartBase;

import c3.g_2;
import e3.c_2;
import j3.d_2;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /** The chart draws the marker itself at the highlighted point, so the marker needs no chart. */
    public void setChartView(BarLineChartBase chart) {
    }

    public d_2 getOffset() {
        return new d_2(0f, 0f);
    }

    /** Updates the content for the entry; measures and lays out the marker. */
    public void a(g_2 e, c_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker with its offset applied, relative to the point (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        // The offset is applied unchanged, so a marker near an edge can spill out of the chart;
        // MPAndroidChart instead adjusts it through getOffsetForDrawingAtPoint to keep the marker
        // inside.
        d_2 offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
