/*
 * Reshapes a strip curve for level readings. flatten builds a copy set on a flat level, with each
 * valley measured against its bounding line, and levelAt and levelsAt read averaged levels from a
 * curve.
 */
package app.calibration;

import java.util.ArrayList;
import java.util.List;

/**
 * Curve levels of the strip calibration. maskStart holds the start of the masked head that
 * CalibrationCurve.computeCurve leaves behind.
 */
public final class CurveLevels {
    public int maskStart;

    /**
     * The curve between p0 and p6 set on a flat background: every item's valley, bounded by its pair
     * in bounds (start, end for each entry of peaks), is measured against the straight line between
     * its two bounds and drawn down from the highest bound level; everything else in the range takes
     * that level. Samples outside [p0, p6] are kept. Without a bound pair per peak the curve is
     * returned unchanged.
     */
    public final ArrayList<Float> flatten(int p0, int p6, List<Integer> peaks, List<Integer> bounds, List<Float> raw) {
        ArrayList<Float> curve = new ArrayList<>(raw);
        int last = raw.size() - 1;
        // raw is never modified; an empty raw, or fewer than two bounds per peak, returns the copy
        // as it is.
        if (last < 0 || bounds.size() < peaks.size() * 2) {
            return curve;
        }
        // level is the highest raw value at any bound; with no peaks the loop never runs, and
        // -Float.MAX_VALUE fills the range.
        float level = -Float.MAX_VALUE;
        for (int k = 0; k < peaks.size() * 2; k++) {
            level = Math.max(level, raw.get(clamp(bounds.get(k), last)));
        }
        // Out-of-range indices are pinned, for example -3 to 0 and 99 to last; if p0 lies past p6,
        // nothing is filled.
        int from = clamp(p0, last);
        int to = clamp(p6, last);
        for (int i = from; i <= to; i++) {
            curve.set(i, level);
        }
        for (int k = 0; k < peaks.size(); k++) {
            int start = clamp(bounds.get(k * 2), last);
            int end = clamp(bounds.get(k * 2 + 1), last);
            // A pair whose end is at or before its start is skipped, leaving that stretch at
            // level; where pairs overlap, the later one overwrites.
            if (end <= start) {
                continue;
            }
            float startValue = raw.get(start);
            float endValue = raw.get(end);
            for (int i = start; i <= end; i++) {
                // Example: raw [5,4,2,4,6,7,8] with p0 0, p6 6 and bounds [1,3] gives level 4; at
                // i 2 the line is 4, so the curve is 4 - (4 - 2) = 2, and the result is
                // [4,4,2,4,4,4,4].
                float line = startValue + (endValue - startValue) * (i - start) / (end - start);
                curve.set(i, level - (line - raw.get(i)));
            }
        }
        return curve;
    }

    /** The curve's level at a position: the mean of the samples around it. */
    public static float levelAt(List<Float> curve, int index) {
        return CurveAnalyzer.averageAround(curve, index);
    }

    /** The curve's level at each of the positions, in their order. */
    public static ArrayList<Float> levelsAt(List<Float> curve, List<Integer> indices) {
        ArrayList<Float> levels = new ArrayList<>();
        // Keeps the order of indices; an empty list of positions gives an empty list of levels.
        for (Integer index : indices) {
            levels.add(levelAt(curve, index));
        }
        return levels;
    }

    private static int clamp(int index, int last) {
        return Math.max(0, Math.min(index, last));
    }
}
