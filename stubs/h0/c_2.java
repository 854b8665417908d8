// Stand-in for AndroidX core: Insets (obfuscated h0.c_2; a left, b top, c right, d bottom; e = NONE).
package h0;

public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
