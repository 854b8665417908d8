/*
 * Parses a fixed-layout status reply into status, brightness, exposure and a version string, and
 * formats them for logging.
 */
package app.ble.callback;


import java.util.ArrayList;

public final class StatusCmd extends ReaderCommand {
    public int status;
    public int brightness;
    public int exposure;
    public String version;

    /**
     * The reply must hold at least 10 bytes, or get throws IndexOutOfBoundsException. Bytes 5 to 7
     * are read as unsigned 0–255 values.
     */
    public final void parseStatus() {
        ArrayList list = (ArrayList) this.received;
        this.status = ((Byte) list.get(5)).byteValue() & 255;
        this.brightness = ((Byte) list.get(6)).byteValue() & 255;
        this.exposure = ((Byte) list.get(7)).byteValue() & 255;
        // The version is built from bytes 8 and 9 as major.minor; for example, 1 and 12 give
        // "1.12".
        this.version = (((Byte) list.get(8)).byteValue() & 255) + "." + (((Byte) list.get(9)).byteValue() & 255);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BleStatusCmd{status=");
        sb.append(this.status);
        sb.append(", brightness=");
        sb.append(this.brightness);
        sb.append(", exposure=");
        sb.append(this.exposure);
        sb.append(", version='");
        return androidx.activity.h_2.s(sb, this.version, "'}");
    }

    public StatusCmd(byte first, byte second) {
        super(first, second);
    }
}
