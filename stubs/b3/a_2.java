// Stand-in for MPAndroidChart: YAxis (obfuscated b3.a_2).
package b3;

import com.github.mikephil.charting.components.AxisBase;

public class a_2 extends AxisBase {
    /** true for the right-hand axis */
    public final boolean right;

    public a_2(boolean right) {
        this.right = right;
    }
}
