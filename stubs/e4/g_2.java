// Stand-in for Material components: FadeThroughUpdateListener for two action menus (obfuscated e4.g_2).
package e4;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.ActionMenuView;

public final class g_2 implements ValueAnimator.AnimatorUpdateListener {
    public g_2(ActionMenuView from, ActionMenuView to) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
