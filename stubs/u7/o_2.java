// Stand-in for Kotlin stdlib: CollectionsKt (obfuscated u7.o_2; y = MutableCollection.addAll(Iterable)).
package u7;

import java.util.Collection;

public final class o_2 {
    public static boolean y(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            if (target.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
