// Stand-in for Material components: R8-merged AnimatorUpdateListener (obfuscated g4.h_2; kind 2 DrawerArrowDrawable, 3 FadeThroughDrawable).
package g4;

import android.animation.ValueAnimator;

public final class h_2 implements ValueAnimator.AnimatorUpdateListener {
    public h_2(int kind, Object target) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
