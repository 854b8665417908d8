/*
 * Reads the calibration model reply as text. received fills as notifications arrive, and
 * readString decodes whatever follows the header at the moment it is called.
 */
package app.ble.callback;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CaliModelCmd extends ReaderCommand {
    /**
     * The reply on channel 2, the reader's calibration model as JSON. Decodes everything past the
     * 5-byte header as UTF-8; short messages and any exception give an empty string.
     */
    public final String readString() {
        try {
            List subList = ((ArrayList) received).subList(5, ((ArrayList) received).size());
            byte[] bArr = new byte[subList.size()];
            // Each boxed Byte is copied into a plain array so String can decode it; a 12-byte
            // reply gives 7 bytes of text.
            for (int i = 0; i < subList.size(); i++) {
                bArr[i] = (Byte) subList.get(i);
            }
            return new String(bArr, StandardCharsets.UTF_8);
        } catch (Exception unused) {
            return "";
        }
    }

    public CaliModelCmd(byte first, byte second) {
        super(first, second);
    }
}
