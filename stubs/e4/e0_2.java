// Stand-in for Material components: TextDrawableHelper (obfuscated e4.e0_2; a = text paint, b = font callback, g = text appearance).
package e4;

import android.text.TextPaint;

public final class e0_2 {
    public TextPaint a;
    public c0_2 b;
    public k4.d_2 g;

    public e0_2(d0_2 delegate) {
    }

    /** getTextWidth */
    public float a(String text) {
        // This is always 0 here; TextDrawableHelper measures the text with its paint.
        return 0f;
    }
}
