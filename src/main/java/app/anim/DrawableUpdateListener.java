/*
 * Drives a loading view's animation by copying each animated integer into the view and requesting
 * a redraw.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.mz.ssreader.widgets.QMUILoadingView;

/**
 * Animator listener; kind 7 steps a QMUILoadingView's spokes to the animated value and redraws it.
 */
public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;

    public DrawableUpdateListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        QMUILoadingView view = (QMUILoadingView) target;
        // The cast needs an animator built from integer values; a float animator would throw
        // ClassCastException here.
        view.rotationStep = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
