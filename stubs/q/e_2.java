// Stand-in for AndroidX Collection: LongSparseArray (obfuscated q.e_2).
package q;

import java.util.Arrays;

/** Values under long keys, with the keys kept sorted in c[0..e). */
public final class e_2 {
    /** Set when removed entries still occupy slots; nothing here removes entries. */
    public boolean b;
    /** The keys. */
    public long[] c = new long[10];
    private Object[] values = new Object[10];
    /** The size. */
    public int e;

    /** gc: with no removed entries there is nothing to compact. */
    public void d() {
        b = false;
    }

    /** get: the value under key, or fallback. */
    public Object f(Object fallback, long key) {
        int index = d_2.b(c, e, key);
        if (index < 0) {
            return fallback;
        }
        return values[index];
    }

    /** put. */
    public void h(long key, Object value) {
        int index = d_2.b(c, e, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (e == c.length) {
            // Capacity doubles here, where the library grows to its ideal array size.
            c = Arrays.copyOf(c, e * 2);
            values = Arrays.copyOf(values, e * 2);
        }
        System.arraycopy(c, index, c, index + 1, e - index);
        System.arraycopy(values, index, values, index + 1, e - index);
        c[index] = key;
        values[index] = value;
        e++;
    }
}
