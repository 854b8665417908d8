// Stand-in for AndroidX emoji2: EmojiCompat.MetadataRepoLoaderCallback (obfuscated compat.CursorUtil).
package compat;

import emojidata.DatabaseHolder;

public abstract class CursorUtil {
    public abstract void onLoaded(DatabaseHolder metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
