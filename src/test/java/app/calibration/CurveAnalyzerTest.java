/*
 * Unit test of CurveAnalyzer's left feature point search on a synthetic curve with one valley and
 * one injected dip.
 */
package app.calibration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

public class CurveAnalyzerTest {
    /** A flat curve of 1500 samples at 3000 with one valley whose centre is given. */
    static ArrayList<Float> curveWithValley(int centre) {
        ArrayList<Float> samples = new ArrayList<>();
        for (int i = 0; i < 1500; i++) {
            // Valley depth falls by 20 per sample from 800 at the centre. Example, centre 700: the
            // samples are 2200 at 700, 2220 at 699, and 3000 at 660 and below.
            samples.add(3000f - Math.max(0, 800 - 20 * Math.abs(i - centre)));
        }
        return samples;
    }

    @Test
    public void theLeftFeaturePointNearTheCurveStartIsItsDeepestCandidate() {
        ArrayList<Float> samples = curveWithValley(700);
        // a dip at 10, the leftmost of the ten candidates (10 to 19) left of position 20
        samples.set(10, 0f);
        // The valley at 700 lies far from the searched samples, which are all flat at 3000 except
        // the dip.
        CurveAnalyzer analyzer = new CurveAnalyzer(0, 700, new ArrayList(), samples);
        assertEquals(10, analyzer.findLeftFeaturePoint(20, 0, 1));
    }
}
