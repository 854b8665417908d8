// Stand-in for AndroidX Lifecycle: Transformations (obfuscated m0_2).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class m0_2 {
    /** map. */
    public static b0_2 f(LiveData source, Function1 function) {
        b0_2 result = new b0_2(0);
        result.l(source, value -> result.k(function.invoke(value)));
        return result;
    }
}
