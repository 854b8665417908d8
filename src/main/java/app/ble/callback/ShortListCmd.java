/*
 * Decodes the payload of a reader command's reply into a list of unsigned 16-bit values, taken two
 * bytes at a time after the 5-byte header.
 */
package app.ble.callback;


import java.util.ArrayList;

public final class ShortListCmd extends ReaderCommand {
    public final ArrayList readShorts() {
        ArrayList arrayList = (ArrayList) this.received;
        ArrayList arrayList2 = new ArrayList();
        int i = 5;
        while (true) {
            int i2 = this.replyLength;
            // Reading stops once the index reaches replyLength. For example, replyLength 9 reads
            // the pairs at 5–6 and 7–8, which gives two values.
            if (i >= i2 || (i2 - i) + 1 <= 0) {
                break;
            }
            // Big-endian 16-bit values starting after the 5-byte header
            arrayList2.add(Integer.valueOf((((Byte) arrayList.get(i + 1)).byteValue() & 255) + ((((Byte) arrayList.get(i)).byteValue() & 255) << 8)));
            i += 2;
        }
        arrayList2.size();
        return arrayList2;
    }

    public ShortListCmd(byte first, byte second) {
        super(first, second);
    }
}
