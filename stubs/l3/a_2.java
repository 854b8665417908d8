// Stand-in for Material components: AnimationUtils interpolators (obfuscated l3.a_2; a = linear, b = fast-out-slow-in).
package l3;

import android.animation.TimeInterpolator;

public final class a_2 {
    /**
     * Both stay null in this stub, while Material's AnimationUtils constants are non-null
     * interpolators.
     */
    public static TimeInterpolator a;
    public static TimeInterpolator b;
}
