/*
 * Carries a chart and four viewport offsets so the work can be queued as a Runnable; run passes
 * the offsets to the chart's s_3.restrainViewPort, then calls o() and p() on the chart, in that
 * order.
 */
package app.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;

public final class ChartViewportTask implements Runnable {
    public final float offsetLeft;
    public final float offsetRight;
    public final float offsetTop;
    public final float offsetBottom;
    public final BarLineChartBase chart;

    /**
     * Parameters come left, top, right, bottom, matching the restrainViewPort call rather than the
     * field order.
     */
    public ChartViewportTask(BarLineChartBase chart, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        this.chart = chart;
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
    }

    @Override
    public final void run() {
        chart.s_3.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
        chart.o();
        chart.p();
    }
}
