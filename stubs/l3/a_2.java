// Stand-in for Material components: AnimationUtils interpolators (obfuscated l3.a_2; a = linear, b = fast-out-slow-in).
package l3;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public final class a_2 {
    public static final TimeInterpolator a = new LinearInterpolator();
    public static final TimeInterpolator b = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    private a_2() {
    }
}
