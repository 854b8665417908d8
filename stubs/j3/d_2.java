// Stand-in for MPAndroidChart: MPPointF (obfuscated j3.d_2).
package j3;

public class d_2 {
    public float x;
    public float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
