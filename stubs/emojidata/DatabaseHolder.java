// Stand-in for AndroidX emoji2: MetadataRepo (obfuscated emojidata.DatabaseHolder).
package emojidata;

import android.graphics.Typeface;

public final class DatabaseHolder {
    public final Typeface typeface;
    public final Object metadataList;

    public DatabaseHolder(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
