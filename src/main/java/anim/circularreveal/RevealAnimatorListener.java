/*
 * Listens to a reveal animation on one CircularReveal target, with its behavior chosen by a type
 * code that is fixed at construction.
 */
package anim.circularreveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final CircularReveal target;

    public RevealAnimatorListener(CircularReveal target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Type 0 ends the reveal by calling stopReveal. Any other type widens the radius to
        // Float.MAX_VALUE and passes the info back through setRevealInfo, so that the target
        // receives the change.
        switch (type) {
            case 0:
                this.target.stopReveal();
                return;
            default:
                RevealInfo revealInfo = target.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                target.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only type 0 calls startReveal when the animation begins; other types keep the adapter's
        // empty default.
        switch (type) {
            case 0:
                this.target.startReveal();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
