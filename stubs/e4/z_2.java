// Stand-in for Material components: ReversableAnimatedValueInterpolator factory (obfuscated e4.z_2).
package e4;

import android.animation.TimeInterpolator;

public final class z_2 {
    public static TimeInterpolator a(boolean useSourceInterpolator, TimeInterpolator sourceInterpolator) {
        // This returns null here instead of an interpolator.
        return null;
    }
}
