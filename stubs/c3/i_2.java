// Stand-in for MPAndroidChart: LineDataSet (obfuscated c3.i_2).
package c3;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final String label;
    /** colors */
    public List<Integer> a;
    /** draw values */
    public boolean e = true;
    /** entries */
    public List<g_2> o;
    /** draw vertical highlight indicator */
    public boolean u = true;
    /** draw horizontal highlight indicator */
    public boolean v = true;
    /** line width in px */
    public float x = 2.5f;
    /** circle colors */
    public List<Integer> z;
    /** draw circles */
    public boolean E = true;
    /** draw circle hole */
    public boolean F = true;

    public i_2(String label, List<g_2> values) {
        this.label = label;
        this.o = values == null ? new ArrayList<>() : values;
        a = new ArrayList<>();
        a.add(Color.rgb(140, 234, 255));
        z = new ArrayList<>();
        z.add(Color.rgb(140, 234, 255));
    }
}
