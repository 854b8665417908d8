// Stand-in for AndroidX core: TypefaceCompatUtil.mmap (obfuscated compat.PermissionCompat).
package compat;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
