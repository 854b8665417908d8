// Stand-in for AndroidX core: TypefaceCompatUtil.
package androidx.core.graphics;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class TypefaceCompatUtil {
    private TypefaceCompatUtil() {
    }

    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // Always null here; the library maps the file read-only and gives null only when that
        // fails.
        return null;
    }
}
