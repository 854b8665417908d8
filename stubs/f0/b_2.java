// Stand-in for AndroidX core: ContextCompat (obfuscated f0.b_2).
package f0;

import android.content.Context;

public final class b_2 {
    /** getColor */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
