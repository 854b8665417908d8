// Stand-in for AndroidX core: ColorUtils (obfuscated graphics.Colors; compile-only, only the unreached ShadowPainter calls it).
package graphics;

public final class Colors {
    /** setAlphaComponent */
    public static int withAlpha(int color, int alpha) {
        // Always 0 in this stub, whereas ColorUtils.setAlphaComponent returns the color with its
        // alpha byte replaced.
        return 0;
    }
}
