// Stand-in for AndroidX Collection: ContainerHelpers (obfuscated q.d_2).
package q;

public final class d_2 {
    /** Binary search of key in the first size entries of the sorted keys; ~insertion point when absent. */
    public static int b(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long value = keys[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
