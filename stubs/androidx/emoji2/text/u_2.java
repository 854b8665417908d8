// Stand-in for AndroidX emoji2: FontRequestEmojiCompatConfig.FontRequestMetadataLoader (obfuscated androidx.emoji2.text.u_2; a = context, c = font fetcher, d = lock, h = load callback).
package androidx.emoji2.text;

import android.content.Context;

import fontfetch.FontFetcher;
import fontprovider.FontResult;

public final class u_2 {
    public Context a;
    public FontFetcher c;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;

    /** cleanUp */
    public void b() {
    }

    /** retrieveFontInfo */
    public FontResult d() {
        // Always null; AndroidX fetches the font from the provider.
        return null;
    }
}
