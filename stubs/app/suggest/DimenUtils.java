// Stand-in for a display-metrics helper library class (dp to px).
package app.suggest;

import android.content.Context;

public final class DimenUtils {
    public static int baseDp;

    /** dp converted to pixels for the context's density, rounded. */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
