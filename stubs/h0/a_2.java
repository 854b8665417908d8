// Stand-in for AndroidX core: ColorUtils (obfuscated h0.a_2; compile-only, only the unreached ColorStates calls it).
package h0;

public final class a_2 {
    /** setAlphaComponent */
    public static int e(int color, int alpha) {
        // Always 0 in this stub, whereas ColorUtils.setAlphaComponent returns the color with its
        // alpha byte replaced.
        return 0;
    }
}
