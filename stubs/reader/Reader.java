// Stand-in for the test-strip reader (SSR990, BLE service fff0): its settings and the replies it computes from them.
package reader;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The reader as the app talks to it: every request frame written to fff2 is answered on fff1 with a
 * frame computed from the settings below. Frames are [0xAA, channel, 0, total length (2 bytes,
 * big-endian, header included), payload...]; a request is the bare 5-byte header.
 * <ul>
 * <li>channel 1: status, brightness, exposure, firmware major, minor</li>
 * <li>channel 2: the calibration model as JSON (CaliModel with one CaliData per product type and line
 * count, the blank-strip curve as baseCurve); its code is the firmware version</li>
 * <li>channel 3: JSON with brightness, exposure, items (the line names of the inserted strip) and
 * params (the line layout)</li>
 * <li>channel 4: the strip curve, 16-bit big-endian samples: a blank-strip background with a valley
 * for the C line and one per T line, each T valley as deep as its strength times the C valley</li>
 * </ul>
 * Under Robolectric {@link ReaderLink} puts the reader on the air.
 */
public final class Reader {
    /** Advertised name; the app accepts names starting with SR960, SSR960, SR990, SSR990, Y075M or HLK. */
    public String name = "SSR990-0001";
    public String mac = "A4:C1:38:99:00:01";
    public int status = 0;
    public int brightness = 128;
    public int exposure = 40;
    public int major = 1;
    public int minor = 4;

    /** Product type of the inserted strip: 0 card (T lines below C), 1 strip and 5 strip-85 (T lines above C). */
    public int stripType = 1;
    /** Sample strength per T line: depth of its valley relative to the C valley (1 = as deep as C). */
    public float[] strengths = {1f};

    /**
     * Line layout (sample positions), the same in the calibration model the reader sends. Lines
     * 150 apart, C mirrored about 800: every line count keeps its lines inside the app's search
     * window for that count (CurveSearch.rangeA..E) and its valleys apart, and the strip's C stays
     * below 500, where the app reads a one-T strip right.
     */
    public int cPosCard = 1130;
    public int cPosStrip = 470;
    public int ctSpace = 150;
    public int ttSpace = 150;
    public int sampleCount = 1500;
    public int minIndex = 200;
    public int maxIndex = 1300;
    /** Signal of a blank strip in the middle of the scan, its rise per 1000 samples, C valley depth, line width (sigma). */
    public int background = 42000;
    public int backgroundSlope = 400;
    public int cDepth = 800;
    public float lineWidth = 8f;

    /** False: requests are taken (the write succeeds) but nothing is sent back. */
    public volatile boolean answering = true;
    /** False: the reader is out of range: it neither advertises nor accepts a connection. */
    public volatile boolean inRange = true;

    /** Every request frame received, in order. */
    public final List<byte[]> requests = new ArrayList<>();

    /** The reply frame to a request, or null when the reader sends none. */
    public synchronized byte[] reply(byte[] request) {
        requests.add(request.clone());
        if (!answering || request.length < 5 || request[0] != (byte) 0xAA) {
            return null;
        }
        switch (request[1]) {
            case 1:
                return frame(1, new byte[]{(byte) status, (byte) brightness, (byte) exposure, (byte) major, (byte) minor});
            case 2:
                return frame(2, modelJson().getBytes(StandardCharsets.UTF_8));
            case 3:
                return frame(3, paramsJson().getBytes(StandardCharsets.UTF_8));
            case 4: {
                int[] curve = curve();
                byte[] payload = new byte[curve.length * 2];
                for (int i = 0; i < curve.length; i++) {
                    payload[i * 2] = (byte) (curve[i] >> 8);
                    payload[i * 2 + 1] = (byte) curve[i];
                }
                return frame(4, payload);
            }
            default:
                return null;
        }
    }

    public String version() {
        return major + "." + minor;
    }

    /** Positions of the C line and the T lines for a product type and line count. */
    public List<Integer> linePositions(int type, int lines) {
        int step = type == 0 ? -1 : 1;
        List<Integer> positions = new ArrayList<>();
        int p = type == 0 ? cPosCard : cPosStrip;
        positions.add(p);
        for (int i = 0; i < lines; i++) {
            p += step * (i == 0 || i == lines - 1 ? ctSpace : ttSpace);
            positions.add(p);
        }
        return positions;
    }

    /** The blank strip: background with its slope, no lines. */
    public float blank(int index) {
        return background + backgroundSlope * (index - sampleCount / 2f) / 1000f;
    }

    /** The strip curve of the inserted strip. */
    public int[] curve() {
        List<Integer> positions = linePositions(stripType, strengths.length);
        int[] curve = new int[sampleCount];
        for (int x = 0; x < sampleCount; x++) {
            double value = blank(x);
            for (int k = 0; k < positions.size(); k++) {
                double depth = k == 0 ? cDepth : cDepth * strengths[k - 1];
                double d = (x - positions.get(k)) / lineWidth;
                value -= depth * Math.exp(-d * d / 2);
            }
            curve[x] = (int) Math.max(0, Math.min(65535, Math.round(value)));
        }
        return curve;
    }

    /** Channel 2: the whole calibration model. */
    public String modelJson() {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("code", version());
        model.put("version", version());
        model.put("brightness", brightness);
        model.put("exposure", exposure);
        model.put("leftLimit", minIndex);
        model.put("rightLimit", maxIndex);
        model.put("minIndex", minIndex);
        model.put("maxIndex", maxIndex);
        List<Float> base = new ArrayList<>();
        for (int x = 0; x < sampleCount; x++) {
            base.add(blank(x));
        }
        model.put("baseCurve", base);
        model.put("levelCoefficients", new ArrayList<>());
        model.put("levels", new ArrayList<>());
        List<Object> models = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        for (int type : new int[]{0, 1, 5}) {
            models.add("type " + type);
            for (int lines = 1; lines <= 5; lines++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ProType", type);
                d.put("TNo", lines);
                d.put("CPos", type == 0 ? cPosCard : cPosStrip);
                d.put("CTSpa", ctSpace);
                d.put("TTSpa", ttSpace);
                d.put("Threshold", 0);
                for (String coef : new String[]{"CCoef", "T1Coef", "T2Coef", "T3Coef", "T4Coef", "T5Coef"}) {
                    d.put(coef, "1");
                }
                d.put("ValleyWh", Math.round(lineWidth * 4));
                data.add(d);
            }
        }
        model.put("modelList", models);
        model.put("dataList", data);
        return new Gson().toJson(model);
    }

    /** Channel 3: brightness, exposure, the inserted strip's lines and its layout. */
    public String paramsJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("brightness", brightness);
        json.put("exposure", exposure);
        List<String> items = new ArrayList<>();
        items.add("C");
        for (int i = 1; i <= strengths.length; i++) {
            items.add("T" + i);
        }
        json.put("items", items);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("stripType", stripType);
        params.put("positions", linePositions(stripType, strengths.length));
        params.put("sampleCount", sampleCount);
        json.put("params", params);
        return new Gson().toJson(json);
    }

    private static byte[] frame(int channel, byte[] payload) {
        int total = 5 + payload.length;
        byte[] frame = new byte[total];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) channel;
        frame[2] = 0;
        frame[3] = (byte) (total >> 8);
        frame[4] = (byte) total;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        return frame;
    }
}
