// Stand-in for Material components: MultiViewUpdateListener (obfuscated e4.j_2).
package e4;

import android.animation.ValueAnimator;
import android.view.View;

public final class j_2 implements ValueAnimator.AnimatorUpdateListener {
    public j_2(a5.a_2 listener, View[] views) {
    }

    /** translationYListener */
    public static j_2 a(View... views) {
        // This returns null here, not a listener that moves the views.
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
