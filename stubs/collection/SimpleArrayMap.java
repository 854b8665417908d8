// Stand-in for AndroidX collection: SimpleArrayMap (obfuscated collection.SimpleArrayMap); keys at array[2i], values at array[2i+1].
package collection;

public class SimpleArrayMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        if (capacity == 0) {
            hashes = LongArrays.EMPTY_HASHES;
            array = LongArrays.EMPTY_ARRAY;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    public final void allocArrays(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public Object put(Object key, Object value) {
        int hash = key == null ? 0 : key.hashCode();
        for (int i = 0; i < size; i++) {
            if (hashes[i] == hash && java.util.Objects.equals(array[i << 1], key)) {
                Object old = array[(i << 1) + 1];
                array[(i << 1) + 1] = value;
                return old;
            }
        }
        if (size >= hashes.length) {
            int[] oldHashes = hashes;
            Object[] oldArray = array;
            allocArrays(Math.max(4, size * 2));
            System.arraycopy(oldHashes, 0, hashes, 0, size);
            System.arraycopy(oldArray, 0, array, 0, size << 1);
        }
        hashes[size] = hash;
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }
}
