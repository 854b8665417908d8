// Stand-in for Material components: FadeThroughDrawable (obfuscated e4.f; a = setProgress).
package e4;

import android.graphics.drawable.Drawable;

public abstract class f extends Drawable {
    /**
     * The progress is ignored here; FadeThroughDrawable cross-fades its two drawables by it.
     */
    public void a(float progress) {
    }
}
