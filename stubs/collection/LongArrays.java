// Stand-in for AndroidX collection: ContainerHelpers' shared empty arrays (obfuscated collection.LongArrays).
package collection;

public final class LongArrays {
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_ARRAY = new Object[0];
}
