// Stand-in for the Kotlin standard library: kotlin.jvm.internal.Intrinsics (obfuscated jvm.KotlinIntrinsics).
package jvm;

public final class KotlinIntrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // Kotlin's message also names the calling class and method.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNull(Object, String): throws NullPointerException with the message. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** checkNotNullExpressionValue. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Kotlin throws UninitializedPropertyAccessException, a RuntimeException that is not an
        // IllegalStateException; only the message matches.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
