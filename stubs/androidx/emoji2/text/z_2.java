// Stand-in for AndroidX Emoji2: the span state handed to s_2 (obfuscated z_2; compile-only).
package androidx.emoji2.text;

public class z_2 {
    public int c;
}
