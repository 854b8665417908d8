// Stand-in for the Kotlin standard library: kotlin.collections.ArrayDeque (obfuscated collections.ArrayDequeList).
package collections;

import java.util.ArrayList;

public final class ArrayDequeList extends ArrayList {
    public int getSize() {
        return size();
    }
}
