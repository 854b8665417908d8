// Stand-in for Material components: TextAppearance (obfuscated k4.d_2; e = updateDrawState).
package k4;

import android.content.Context;
import android.text.TextPaint;

public final class d_2 {
    /**
     * Leaves the paint unchanged; Material's updateDrawState applies the appearance's font, size,
     * color and shadow to it.
     */
    public void e(Context context, TextPaint textPaint, e4.c0_2 callback) {
    }
}
