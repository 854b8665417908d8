// Stand-in for MPAndroidChart: Legend (a = enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
