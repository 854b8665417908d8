// Stand-in for AndroidX collection: SimpleArrayMap (obfuscated collection.SimpleArrayMap; compile-only, only the unreached ExtendableSavedState uses it).
package collection;

public class SimpleArrayMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    public SimpleArrayMap() {
    }

    public SimpleArrayMap(int capacity) {
    }

    public final void allocArrays(int capacity) {
    }

    public Object keyAt(int index) {
        return null;
    }

    public Object valueAt(int index) {
        return null;
    }

    /**
     * Stores nothing; keyAt and valueAt give null, unlike AndroidX.
     */
    public Object put(Object key, Object value) {
        return null;
    }
}
