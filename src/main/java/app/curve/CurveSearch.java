/*
 * Static helpers that find and adjust feature points on a sampled curve held as lists of integer
 * or float values indexed by position. nearestIndex scores each sample by its distance from a
 * chord between two samples, while findMinIndex and adjustEdge locate and shift low points in
 * float data. refinePoints reconciles an array of chosen points with a list of peak candidates,
 * judging how sharp a point is with leftAngle and rightAngle, which both build on angleDegrees. No
 * state is shared: the range and preset tables are constants, and refinePoints edits in place the
 * CurvePoint objects it is given.
 */
package app.curve;

import com.mz.ssreader.ui.curve.ListComparator;

import java.util.ArrayList;
import java.util.Collections;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.sqrt;

public abstract class CurveSearch {

    /* 各个峰对应的查找范围 */
    public static final int[] rangeA = {450, 1150};
    public static final int[] rangeB = {350, 1250};
    public static final int[] rangeC = {300, 1250};
    public static final int[] rangeD = {240, 1310};
    public static final int[] rangeE = {240, 1320};
    public static final int[] rangeF = {220, 500};
    public static final int[] rangeG = {500, 1150};
    public static final int[] rangeH = {1150, 1320};

    /* 左手每个峰对应的大概位置 */
    public static final int[][] presetsLeft = {{580, 410, 410, 50},
            {450, 320, 340, 50},
            {380, 240, 270, 50},
            {280, 235, 250, 50},
            {290, 170, 195, 50}};

    /* 右手每个峰对应的大概位置 */
    public static final int[][] presetsRight = {{970, 410, 410, 50},
            {1110, 320, 340, 50},
            {1160, 240, 270, 50},
            {1250, 235, 250, 50},
            {1235, 175, 190, 50}};

    /**
     * 获取点到线的最短距离值  且' 点'在这个区间内的   距离最短的的那个点的下标 <br/>
     * 返回这个点的下标
     */
    public static int nearestIndex(int startIndex, int startValue, int endIndex, int endValue, ArrayList<Integer> array) {
        // Each sample in the half-open range [startIndex, endIndex) gets one CurvePoint holding
        // its distance from the segment joining (startIndex, startValue) to (endIndex, endValue);
        // endIndex itself is not scored.
        ArrayList<CurvePoint> dists = new ArrayList<>();
        for (int i = startIndex; i < endIndex; i++) {
            float x = i;
            float y = array.get(i);
            float dx = (float) endIndex - startIndex;
            float dy = (float) endValue - startValue;
            // s is the dot product of the chord direction with the vector from the start to the
            // sample; comparing it with p, the squared chord length, tells whether the sample
            // projects before the start, past the end, or onto the segment.
            float s = dx * (x - startIndex) + dy * (y - startValue);

            float distance = 0;
            boolean f = false;
            if (s <= 0) {
                distance = (float) sqrt((x - startIndex) * (x - startIndex) + (y - startValue) * (y - startValue));
                f = true;
            }
            float p = dx * dx + dy * dy;
            if (s >= p) {
                distance = (float) sqrt((x - endIndex) * (x - endIndex) + (y - endValue) * (y - endValue));
                f = true;
            }
            // Between the ends s/p is the fraction along the chord and the distance is taken to
            // the foot of the perpendicular: chord (0,0)-(10,10) and sample (5,0) give s=50,
            // p=200, fraction 0.25, foot (2.5,2.5), distance about 3.54.
            if (!f) {
                s = s / p;
                distance = (float) sqrt((x - (startIndex + s * dx)) * (x - (startIndex + s * dx)) + (startValue + s * dy - y) * (startValue + s * dy - y));
            }
            dists.add(new CurvePoint(i, distance));
        }

        // An empty range (startIndex >= endIndex) leaves the list empty, so 0 is returned.
        int position = 0;
        ArrayList<CurvePoint> points = new ArrayList<>(dists);
        // The copy is ordered with ListComparator(9), and the index of whichever point comes first
        // is the result.
        Collections.sort(points, new ListComparator(9));
        if (points.size() > 0) {
            position = points.get(0).index;
        }
        return position;
    }

    /*********************** 在给定范围里面找到一个最小点的下标  点周围控制5个点 ************************/
    public static int findMinIndex(ArrayList<Float> array, int start, int end) {
        // Copies [start, end) so that the minimum and its offset are found within that slice
        // alone.
        ArrayList<Float> tmp = new ArrayList<>();
        for (int i = start; i < end; i++) {
            tmp.add(array.get(i));
        }
        int position = 0;
        // A slice of ten or fewer samples returns 0.
        if (tmp.size() > 10) {
            Float f = Collections.min(tmp);
            // indexOf returns the first occurrence, so ties resolve to the leftmost minimum.
            int index = tmp.indexOf(f);
            // The minimum is kept only with at least five samples before it and its offset no more
            // than size-5; otherwise 0 is returned. For start 100 and end 120 (20 samples), a
            // minimum at offset 3 gives 0 and one at offset 8 gives 108.
            if (index >= 5 && index <= tmp.size() - 5) {
                position = index;
            }
            if (position != 0) {
                position = position + start;
            }
        }
        return position;
    }

    /* 调整两边的点 (下标小于200或大于1200) */
    public static int adjustEdge(int position, ArrayList<Float> data) {
        int index = position;
        // Positions from 200 to 1200 inclusive come back unchanged.
        if (index < 200 || index > 1200) {
            /* 当前值与前25个值做对比, 与后25个值做对比 */
            if (data.get(index - 25) < data.get(index) || data.get(index + 25) < data.get(index)) {
                if (index < 200) {
                    // Candidates are index+10, +20, +30 and +40; the first that is below the
                    // sample 15 to its right and less than 5 above the sample 15 to its left
                    // becomes the result, and if none qualifies the position is kept.
                    for (int i = index + 10; i < index + 50; i += 10) {
                        if (data.get(i - 15) + 5 > data.get(i) && data.get(i + 15) > data.get(i)) {
                            index = i;
                            break;
                        }
                    }
                } else if (index > 1200) {
                    // Mirror of the left case: candidates step left by 10, and the 5-unit slack
                    // applies to the right neighbour instead.
                    for (int i = index - 10; i > index - 50; i -= 10) {
                        if (data.get(i - 15) > data.get(i) && data.get(i + 15) + 5 > data.get(i)) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * @param array  值
     * @param points 当前峰
     * @param peaks  峰
     * @return 峰
     */
    public static CurvePoint[] refinePoints(ArrayList<Integer> array, CurvePoint[] points, ArrayList<PeakCandidate> peaks) {
        // pointsTmp starts as the caller's array, so on the main path the caller's CurvePoint
        // objects are edited and that same array is returned.
        CurvePoint[] pointsTmp = points;
        try {
            // When the counts differ, a fresh array is built straight from the candidates, each
            // point taking the candidate index and the curve value there.
            if (points.length != peaks.size()) {
                pointsTmp = new CurvePoint[peaks.size()];
                for (int i = 0; i < pointsTmp.length; i++) {
                    pointsTmp[i] = new CurvePoint(peaks.get(i).index, array.get(peaks.get(i).index));
                }
                return pointsTmp;
            }
            // Only 4, 5 or 6 points are refined; any other size comes back untouched.
            if (points.length != peaks.size() || !(points.length == 4 || points.length == 5 || points.length == 6)) {
                return points;
            }
            int zeroFlag = 0;
            for (PeakCandidate pc : peaks) {
                if (pc.flag == 0)
                    zeroFlag++;
            }

            // With two or more candidates flagged 0, every point adopts its candidate's index and
            // no shape test runs.
            if (zeroFlag >= 2) {
                for (int i = 0; i < points.length; i++) {
                    points[i].index = peaks.get(i).index;
                }
            } else {
                /*index < 750*/
                if (peaks.get(0).index < 750) {
                    int spaIndex = points[0].index;
                    int leftAngle = leftAngle(array, spaIndex, 30);
                    int rightAngle = rightAngle(array, spaIndex, 30);
                    // The candidate takes the first point's place when a sample 15 away on either
                    // side is more than 5 below the point, or both candidate slopes exceed the
                    // local angles by over 20, or the local angles differ by over 10 while the
                    // candidate slopes differ by under 15; the candidate must also lie to the
                    // right.
                    if (((array.get(spaIndex - 15) < (array.get(spaIndex) - 5 + 0) || array.get(spaIndex + 15) < (array.get(spaIndex) - 5 + 0))
                            || (peaks.get(0).leftSlope > (leftAngle + 20) && peaks.get(0).rightSlope > (rightAngle + 20)
                            || (abs(leftAngle - rightAngle) > 10 && abs(peaks.get(0).leftSlope - peaks.get(0).rightSlope) < 15)))
                            && peaks.get(0).index > spaIndex) {
                        points[0].index = peaks.get(0).index;
                    }
                    // A candidate fewer than 20 samples to the left of the last point is taken
                    // outright.
                    if (peaks.get(peaks.size() - 1).index < points[peaks.size() - 1].index && abs(peaks.get(peaks.size() - 1).index - points[peaks.size() - 1].index) < 20) {
                        points[peaks.size() - 1].index = peaks.get(peaks.size() - 1).index;
                    } else {
                        // With 5 or 6 points the same three-clause test applies, but the candidate
                        // must lie to the left.
                        if (points.length == 5 || points.length == 6) {
                            spaIndex = points[peaks.size() - 1].index;
                            leftAngle = leftAngle(array, spaIndex, 30);
                            rightAngle = rightAngle(array, spaIndex, 30);
                            if (((array.get(spaIndex - 15) < (array.get(spaIndex) - 5 + 0) || array.get(spaIndex + 15) < (array.get(spaIndex) - 5 + 0))
                                    ||
                                    (peaks.get(peaks.size() - 1).leftSlope > (leftAngle + 20) && peaks.get(peaks.size() - 1).rightSlope > (rightAngle + 20)
                                            || (abs(leftAngle - rightAngle) > 10 && abs(peaks.get(peaks.size() - 1).leftSlope - peaks.get(peaks.size() - 1).rightSlope) < 15)))
                                    && peaks.get(peaks.size() - 1).index < spaIndex) {
                                points[peaks.size() - 1].index = peaks.get(peaks.size() - 1).index;
                            }
                        } else {
                            // With 4 points a depth score decides: half of (rise 35 samples left)
                            // plus (rise 35 samples right minus 5). Point values 60/40/70 score
                            // (20+25)/2=22 and candidate values 80/40/90 score (40+45)/2=42; since
                            // 42 > 22+10 the candidate wins.
                            spaIndex = points[peaks.size() - 1].index;
                            int lowValue = array.get(spaIndex - 35) - array.get(spaIndex);
                            int highValue = array.get(spaIndex + 35) - array.get(spaIndex) - 5;

                            int newVal1 = (lowValue + highValue) / 2;

                            int lowValue2 = array.get(peaks.get(peaks.size() - 1).index - 35) - array.get(peaks.get(peaks.size() - 1).index);
                            int highValue2 = array.get(peaks.get(peaks.size() - 1).index + 35) - array.get(peaks.get(peaks.size() - 1).index) - 5;

                            int newVal2 = (lowValue2 + highValue2) / 2;
                            if (newVal2 > newVal1 + 10) {
                                points[peaks.size() - 1].index = peaks.get(peaks.size() - 1).index;
                            }
                        }
                    }
                } else {
                    // From 750 up the first point mirrors the rules above: a candidate within 20
                    // to its left is taken, otherwise the angle test with the candidate required
                    // on the left, or the depth score for 4 points.
                    int spaIndex = points[0].index;
                    if (peaks.get(0).index < points[0].index && abs(peaks.get(0).index - points[0].index) < 20) {
                        points[0].index = peaks.get(0).index;
                    } else {
                        if (points.length == 5 || points.length == 6) {

                            int leftAngle = leftAngle(array, spaIndex, 30);
                            int rightAngle = rightAngle(array, spaIndex, 30);
                            if (((array.get(spaIndex - 15) < (array.get(spaIndex) - 5 + 0) || array.get(spaIndex + 15) < (array.get(spaIndex) - 5 + 0))
                                    || (peaks.get(0).leftSlope > (leftAngle + 20) && peaks.get(0).rightSlope > (rightAngle + 20)
                                    || (abs(leftAngle - rightAngle) > 10 && abs(peaks.get(0).leftSlope - peaks.get(0).rightSlope) < 15)))
                                    && peaks.get(0).index < spaIndex) {
                                points[0].index = peaks.get(0).index;
                            }
                        } else {

                            spaIndex = points[0].index;
                            int lowValue = array.get(spaIndex - 35) - array.get(spaIndex);
                            int highValue = array.get(spaIndex + 35) - array.get(spaIndex) - 5;

                            int newVal1 = (lowValue + highValue) / 2;

                            int lowValue2 = array.get(peaks.get(0).index - 35) - array.get(peaks.get(0).index);
                            int highValue2 = array.get(peaks.get(0).index + 35) - array.get(peaks.get(0).index) - 5;

                            int newVal2 = (lowValue2 + highValue2) / 2;
                            if ((newVal2 > newVal1 + 10)) {
                                points[0].index = peaks.get(0).index;
                            }
                        }
                    }

                    spaIndex = points[peaks.size() - 1].index;
                    int leftAngle = leftAngle(array, spaIndex, 30);
                    int rightAngle = rightAngle(array, spaIndex, 30);
                    // The last point's test here has no direction limit and a looser first clause,
                    // so the point keeps its place only when both samples 15 away are at least 5
                    // above it and neither angle clause holds.
                    if (array.get(spaIndex - 15) < (array.get(spaIndex) + 5) || array.get(spaIndex + 15) < (array.get(spaIndex) + 5)
                            ||
                            (peaks.get(peaks.size() - 1).leftSlope > (leftAngle + 20) && peaks.get(peaks.size() - 1).rightSlope > (rightAngle + 20))
                            || (abs(leftAngle - rightAngle) > 10 && abs(peaks.get(peaks.size() - 1).leftSlope - peaks.get(peaks.size() - 1).rightSlope) < 15)) {
                        points[peaks.size() - 1].index = peaks.get(peaks.size() - 1).index;
                    }

                }
                /***************** 处理中间值 ******************/
                for (int i = 1; i < peaks.size() - 1; i++) {
                    int spaIndex = points[i].index;
                    int leftAngle = leftAngle(array, spaIndex, 30);
                    int rightAngle = rightAngle(array, spaIndex, 30);
                    if (array.get(spaIndex - 35) >= (array.get(spaIndex) + 5) && array.get(spaIndex + 35) >= (array.get(spaIndex) + 5)
                            && (peaks.get(i).leftSlope <= (leftAngle + 20) || peaks.get(i).rightSlope <= (rightAngle + 20))
                            && (abs(leftAngle - rightAngle) <= 10 || abs(peaks.get(i).leftSlope - peaks.get(i).rightSlope) >= 15)) {
                        int lowValue = array.get(points[i].index - 35) - array.get(points[i].index);
                        int highValue = array.get(points[i].index + 35) - array.get(points[i].index) - 5;

                        int newVal1 = (lowValue + highValue) / 2;

                        int lowValue2 = array.get(peaks.get(i).index - 35) - array.get(peaks.get(i).index);
                        int highValue2 = array.get(peaks.get(i).index + 35) - array.get(peaks.get(i).index) - 5;

                        int newVal2 = (lowValue2 + highValue2) / 2;
                        if (newVal2 > newVal1 + 10) {
                            points[i].index = peaks.get(i).index;
                        }
                    } else {
                        points[i].index = peaks.get(i).index;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Any exception, such as get reaching past either end of array for a point within 35
        // samples of an edge, is swallowed by the catch above; edits made before it remain and
        // pointsTmp is still returned.
        return pointsTmp;
    }

    /* 获取角度 */
    public static int angleDegrees(int ax, int ay, int coreX, int coreY, int bx, int by) {
        // Angle at (coreX, coreY) between the rays to A and B, from the dot product over the
        // product of lengths, truncated to whole degrees. A neighbour 30 left and 30 higher,
        // measured against a level point, gives dot1 900, dot2 1800, dot3 900, cosine about 0.707,
        // so 45.
        int dx1 = ax - coreX;
        int dx2 = bx - coreX;

        int dy1 = ay - coreY;
        int dy2 = by - coreY;

        int dot1 = dx1 * dx2 + dy1 * dy2;
        int dot2 = abs(dx1 * dx1) + abs(dy1 * dy1);
        int dot3 = abs(dx2 * dx2) + abs(dy2 * dy2);

        // A zero-length ray makes dot1 zero and the denominator zero, so the NaN that follows
        // casts to 0.
        double correct2 = dot1 / sqrt(dot2 * dot3);

        double angle = acos(correct2);
        angle = angle * 180 / PI;

        return (int) angle;
    }

    public static double angleBetween(float a1, float b1, float a2, float b2, float c1, float c2) {
        // Angle at (a1, b1) between the rays to (a2, b2) and (c1, c2), in degrees as a double
        // using a shortened pi constant; a zero-length ray gives NaN.
        double d1 = a2 - a1;
        double d2 = b2 - b1;
        double d3 = c1 - a1;
        double d4 = c2 - b1;
        double ad = sqrt(d1 * d1 + d2 * d2);
        double bc = sqrt(d3 * d3 + d4 * d4);
        double cor = (d1 * d3 + d2 * d4) / (ad * bc);
        double angle = acos(cor);
        double degree = 180 * angle / 3.1415926535897;
        return degree;
    }

    /* 求左右角度值
     * data.get(index - delta) --- data.get(index) 与水平线的交角
     * 左侧的点低于当前点时为负值
     */
    public static int leftAngle(ArrayList<Integer> data, int index, int delta) {
        // 右侧的点也必须存在
        data.get(index + delta);
        // The third point lies level with the centre at the neighbour's x, so the result is the
        // neighbour segment's tilt from horizontal, from 0 up to but below 90.
        int angle = angleDegrees(index - delta, data.get(index - delta), index, data.get(index), index - delta, data.get(index));
        return data.get(index - delta) < data.get(index) ? angle * -1 : angle;
    }

    /* data.get(index + delta) --- data.get(index) 与水平线的交角 */
    public static int rightAngle(ArrayList<Integer> data, int index, int delta) {
        // 左侧的点也必须存在
        data.get(index - delta);
        // Unlike leftAngle this is never negated, so neighbours the same distance above or below
        // give the same value.
        return angleDegrees(index + delta, data.get(index + delta), index, data.get(index), index + delta, data.get(index));
    }
}
