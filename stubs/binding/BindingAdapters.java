// Stand-in for AndroidX emoji2: MetadataListReader.read (obfuscated binding.BindingAdapters).
package binding;

import java.nio.ByteBuffer;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static Object readMetadata(ByteBuffer buffer) {
        return null;
    }
}
