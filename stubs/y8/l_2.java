// Stand-in for AndroidX: Room StringUtil and compat helpers merged under one obfuscated name (y8.l_2).
package y8;

import android.content.Context;
import android.content.res.ColorStateList;

public final class l_2 {
    /** StringUtil.appendPlaceholders: count "?" separated by commas. */
    public static void e(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /** ContextCompat.getColorStateList. */
    public static ColorStateList D(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
