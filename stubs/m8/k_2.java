// Stand-in for the Kotlin standard library: StringsKt (obfuscated m8.k_2).
package m8;

public final class k_2 {
    /** isBlank: empty or only whitespace. */
    public static boolean A0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
