// Stand-in for Material components: AnimationUtils' shared interpolator (obfuscated anim.InterpolatorHolder).
package anim;

import android.view.animation.LinearInterpolator;

public final class InterpolatorHolder {
    /**
     * Null until assigned; Material's LINEAR_INTERPOLATOR is a ready LinearInterpolator.
     */
    public static LinearInterpolator LINEAR;
}
