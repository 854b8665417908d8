// Stand-in for the Kotlin standard library: EmptyMap (obfuscated u7.r_2; b = INSTANCE).
package u7;

import java.util.Collections;
import java.util.Map;

public final class r_2 {
    public static final Map b = Collections.emptyMap();
}
