// Stand-in for Kotlin stdlib: ArraysKt (obfuscated t7.f; k = FloatArray.joinToString()).
package t7;

public final class f {
    /** The values joined with ", ", as Kotlin prints them (1.0, 2.5). */
    public static String k(float[] values) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < values.length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            builder.append(values[index]);
        }
        return builder.toString();
    }
}
