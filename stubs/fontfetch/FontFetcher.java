// Stand-in for AndroidX emoji2: FontRequestEmojiCompatConfig.FontProviderHelper (obfuscated fontfetch.FontFetcher).
package fontfetch;

public class FontFetcher {
}
