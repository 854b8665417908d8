// Stand-in for AndroidX core: ColorUtils (obfuscated graphics.Colors).
package graphics;

public final class Colors {
    private Colors() {
    }

    /** setAlphaComponent */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
