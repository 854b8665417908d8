// Stand-in for Material components: MultiViewUpdateListener (obfuscated e4.j_2).
package e4;

import android.animation.ValueAnimator;
import android.view.View;

public final class j_2 implements ValueAnimator.AnimatorUpdateListener {
    public final a5.a_2 a;
    public final View[] b;

    public j_2(a5.a_2 listener, View[] views) {
        this.a = listener;
        this.b = views;
    }

    /** translationYListener */
    public static j_2 a(View... views) {
        return new j_2(null, views);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
