// Stand-in for AndroidX emoji2: MetadataRepo.
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class MetadataRepo {
    /**
     * Both arguments are dropped; the library stores them.
     */
    public MetadataRepo(Typeface typeface, Object metadataList) {
    }
}
