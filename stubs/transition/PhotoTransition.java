// Stand-in for Material Components: MaterialElevationScale (obfuscated x4.d_2).
package transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

/** Scales and fades the targets: growing scales up from 85 %, otherwise down from 110 %. */
public class PhotoTransition extends Visibility {
    private static final float GROW_FROM = 0.85f;
    private static final float SHRINK_FROM = 1.1f;

    private final boolean growing;

    public PhotoTransition(boolean growing) {
        this.growing = growing;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        float from = growing ? GROW_FROM : SHRINK_FROM;
        return animate(view, from, 1f, 0f, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        float to = growing ? SHRINK_FROM : GROW_FROM;
        return animate(view, 1f, to, 1f, 0f);
    }

    private static Animator animate(View view, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
    }
}
