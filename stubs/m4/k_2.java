// Stand-in for Material components: SearchViewAnimationHelper's bounds/corner update listener (obfuscated m4.k_2).
package m4;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final n a;
    public final float b;
    public final float c;
    public final Rect d;

    public k_2(n helper, float fromCornerRadius, float toCornerRadius, Rect rect) {
        this.a = helper;
        this.b = fromCornerRadius;
        this.c = toCornerRadius;
        this.d = rect;
    }

    /**
     * Ignores each frame; Material's listener interpolates between the two radii and updates the
     * view with the result.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
