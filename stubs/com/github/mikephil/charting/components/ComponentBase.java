// Stand-in for MPAndroidChart: ComponentBase (a = enabled).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean a = true;
}
