/*
 * Decodes every byte after the 5-byte header of a reply as UTF-8 text.
 */
package app.ble.callback;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TextCmd extends ReaderCommand {
    public final String readText() {
        try {
            List subList = ((ArrayList) received).subList(5, ((ArrayList) received).size());
            byte[] byteArray = new byte[subList.size()];
            for (int i = 0; i < subList.size(); i++) {
                byteArray[i] = (Byte) subList.get(i);
            }
            return new String(byteArray, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public TextCmd(byte first, byte second) {
        super(first, second);
    }
}
