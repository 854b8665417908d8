// Stand-in for Material components: R8-merged AnimatorUpdateListener (obfuscated g4.h_2; kind 2 DrawerArrowDrawable, 3 FadeThroughDrawable).
package g4;

import android.animation.ValueAnimator;

public final class h_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;

    public h_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
