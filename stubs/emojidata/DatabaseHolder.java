// Stand-in for AndroidX emoji2: MetadataRepo (obfuscated emojidata.DatabaseHolder).
package emojidata;

import android.graphics.Typeface;

public final class DatabaseHolder {
    public DatabaseHolder(Typeface typeface, Object metadataList) {
    }
}
