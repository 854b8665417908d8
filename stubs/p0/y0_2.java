// Stand-in for AndroidX core: ViewCompat (obfuscated p0.y0_2; a = the animator map its callers touch).
package p0;

import java.util.WeakHashMap;

public final class y0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
