// Stand-in for the Kotlin standard library: EmptyList (obfuscated u7.q_2; b = INSTANCE).
package u7;

import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static final List b = Collections.emptyList();
}
