// Stand-in for AndroidX Room: StringUtil (obfuscated s.e_2).
package s;

public final class e_2 {
    /** newStringBuilder: a builder starting with the text. */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
