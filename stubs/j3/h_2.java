// Stand-in for MPAndroidChart: Utils (obfuscated j3.h_2; c = convertDpToPixel).
package j3;

import android.content.res.Resources;

public final class h_2 {
    public static float c(float dp) {
        // Reads the system density, so Utils.init is not needed first; the library returns dp
        // unchanged before init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
