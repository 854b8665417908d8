// Stand-in for Material components: TextDrawableHelper (obfuscated e4.e0_2; a = text paint, b = font callback, g = text appearance).
package e4;

import android.text.TextPaint;

public final class e0_2 {
    public final TextPaint a = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public c0_2 b;
    public k4.d_2 g;
    public final d0_2 c;

    public e0_2(d0_2 delegate) {
        this.c = delegate;
    }

    /** getTextWidth */
    public float a(String text) {
        return a.measureText(text);
    }
}
