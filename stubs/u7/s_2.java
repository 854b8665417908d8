// Stand-in for the Kotlin standard library: EmptySet (obfuscated u7.s_2; b = INSTANCE).
package u7;

import java.util.Collections;
import java.util.Set;

public final class s_2 {
    public static final Set b = Collections.emptySet();
}
