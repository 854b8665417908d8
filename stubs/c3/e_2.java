// Stand-in for MPAndroidChart: ChartData (obfuscated c3.e_2; a..d = y max/min, x max/min; e..h = left/right axis max/min, which the app sets and nothing here reads; i = data sets).
package c3;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    public List<i_2> i = new ArrayList<>();

    /** Recomputes the minimum and maximum of all entries (notifyDataChanged). */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        // Unlike MPAndroidChart's calcMinMax, the left and right axis bounds e to h are left as
        // they were.
        if (i == null) return;
        for (i_2 set : i) {
            for (g_2 entry : set.o) {
                a = Math.max(a, entry.b);
                b = Math.min(b, entry.b);
                c = Math.max(c, entry.d);
                d = Math.min(d, entry.d);
            }
        }
    }
}
