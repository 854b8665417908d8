// Stand-in for MPAndroidChart: XAxis (obfuscated b3.g_2; E = position, 1 top, 2 bottom).
package b3;

import com.github.mikephil.charting.components.AxisBase;

public class g_2 extends AxisBase {
    public int E = 1;
}
