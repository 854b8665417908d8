// Stand-in for MPAndroidChart: Highlight (obfuscated e3.c_2; a = x, b = y, e = data index, f = data set index, g = stack index).
package e3;

public class c_2 {
    public float a;
    public float b;
    public int e = -1;
    public int f;
    public int g = -1;
}
