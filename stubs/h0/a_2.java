// Stand-in for AndroidX core: ColorUtils (obfuscated h0.a_2).
package h0;

public final class a_2 {
    private a_2() {
    }

    /** setAlphaComponent */
    public static int e(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
