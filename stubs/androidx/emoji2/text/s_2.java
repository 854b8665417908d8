// Stand-in for AndroidX Emoji2: EmojiProcessor's per-span callback (obfuscated s_2; compile-only, only TextMatcher implements it).
package androidx.emoji2.text;

public interface s_2 {
    boolean h(CharSequence sequence, int start, int end, z_2 state);
}
