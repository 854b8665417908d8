// Stand-in for Material components: RectEvaluator (obfuscated e4.y_2).
package e4;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class y_2 implements TypeEvaluator {
    public y_2(Rect rect) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // This returns null here; RectEvaluator interpolates into the given rectangle.
        return null;
    }
}
