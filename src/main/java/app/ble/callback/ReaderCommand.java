/*
 * Builds the 5-byte request header for one command and collects the reply bytes as they arrive.
 */
package app.ble.callback;

import java.util.ArrayList;

/**
 * One request to the reader and its reply.
 *
 * <p>Frame format (request and reply share the 5-byte header):
 * <pre>
 * byte 0     0xAA, start of frame
 * byte 1     command: the channel (1 status/version, 2 calibration model, 3 calibration
 *            parameters, 4 strip curve)
 * byte 2     argument, 0 for these reads
 * bytes 3-4  total frame length in bytes, header included, big-endian unsigned
 * byte 5...  payload (none in a request)
 * </pre>
 * A request is the bare header with length 5. A reply may arrive in several notifications; it is
 * complete once the number of bytes received reaches the length in its header. There is no trailer:
 * the text replies run to the end of the frame.
 */
public class ReaderCommand {
    public static final int HEADER_LENGTH = 5;
    public static final byte START = (byte) 0xAA;

    /** Total reply length from the reply header, 0 until the header has arrived. */
    public int replyLength;
    /** Request bytes written to the reader. */
    public final byte[] request;
    /** Reply bytes received so far. */
    public final ArrayList<Byte> received = new ArrayList<>();

    public ReaderCommand(byte first, byte second) {
        // Length 5 is written as bytes 3-4 = 0, 5 big-endian, and first and second fill the
        // command and argument bytes; for example (2, 0) gives AA 02 00 00 05 for the calibration
        // model.
        this.request = new byte[]{START, first, second, 0, HEADER_LENGTH};
    }
}
