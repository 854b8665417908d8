// Stand-in for AndroidX emoji2: MetadataListReader.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class MetadataListReader {
    private MetadataListReader() {
    }

    public static Object read(ByteBuffer buffer) {
        // Always null; the library parses the buffer.
        return null;
    }
}
