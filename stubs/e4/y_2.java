// Stand-in for Material components: RectEvaluator (obfuscated e4.y_2).
package e4;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class y_2 implements TypeEvaluator {
    public final Rect a;

    public y_2(Rect rect) {
        this.a = rect;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return a;
    }
}
