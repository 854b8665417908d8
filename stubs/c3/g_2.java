// Stand-in for MPAndroidChart: Entry (obfuscated c3.g_2; d = x, b = y).
package c3;

public class g_2 {
    public float b;
    public float d;

    public g_2(float x, float y) {
        this.d = x;
        this.b = y;
    }
}
