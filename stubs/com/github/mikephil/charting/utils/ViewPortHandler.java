// Stand-in for MPAndroidChart: ViewPortHandler (content offsets of a chart).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public float offsetLeft;
    public float offsetTop;
    public float offsetRight;
    public float offsetBottom;

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Only the four offsets are stored; MPAndroidChart's handler also sets its content
        // rectangle from the chart size here.
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
    }
}
