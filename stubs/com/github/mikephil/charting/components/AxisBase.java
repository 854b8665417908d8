// Stand-in for MPAndroidChart: AxisBase (fields under the shrunk names the app writes).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    /** axis line width in px */
    public float j = 1f;
    /** granularity (smallest label step) */
    public float o = 1f;
    /** granularity enabled */
    public boolean p = false;
    /** draw grid lines */
    public boolean q = true;
    /** custom minimum set */
    public boolean x = false;
    /** custom maximum set */
    public boolean y = false;
    /** axis maximum */
    public float z = 0f;
    /** axis minimum */
    public float A = 0f;
    /** axis range (|z - A|) */
    public float B = 0f;
}
