/*
 * Analyzes a curve of channel values (samples) around a target peak position (center) and optional
 * further peak positions (peakIndices). At construction, analyze finds a left and a right feature
 * point for each peak, stores them in keyPoints, and averages the samples just outside them into
 * baseline and baselineSeries. Feature points come from ranking each point's distance to a chord
 * beside the peak (pointToSegmentDistance with ListComparator). When the two sides disagree,
 * searchLeftPeak or searchRightPeak searches one side again. Separately, computeSegmentRatios
 * walks outward from every peak with findSegmentBounds, measures the area between a chord and the
 * curve, and turns each extra peak's area into a ratio against the target's, optionally scaled by
 * coefficients chosen from Gm, Gfl and G2.
 */
package app.calibration;

import com.mz.ssreader.ui.curve.ListComparator;

import app.curve.CurveSearch;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 待分析曲线的参数（如：峰谷图、拟合线及特征点信息等）
 */
public final class CurveAnalyzer {
    public final int                 mode;         //为1时加大搜寻范围
    public final int                 center;       //待检测项目峰位
    /**
     * Stored as given; the four-argument constructor sets it to 0.
     */
    public final float               offset;
    public final List                peakIndices;  //多项目时各项目峰位
    /**
     * Null when the object is built with the four-argument constructor.
     */
    public final List                boundaries;
    public final List                samples;      //通道值
    /**
     * Filled by analyze as pairs [left, right]: the target's pair first, then one pair per
     * peakIndices entry in order.
     */
    public final ArrayList           keyPoints = new ArrayList();  //关键点信息
    /**
     * Mean of the 20 samples just outside the target's two feature points, set by analyze.
     */
    public       float               baseline;                     //基线
    /**
     * One baseline per peakIndices entry, in the same order, replaced by a new list on each
     * analyze call.
     */
    public       ArrayList           baselineSeries;               //多项目时的基线系列

    /**
     * Creates a new instance of CurveAnalyzer
     */
    public CurveAnalyzer(   int           mode,
                               int           center,
                               float         offset,
                               ArrayList     peakIndices,
                               ArrayList     boundaries,
                               ArrayList     samples) {
        // All fields that analyze reads (mode, center, samples, peakIndices) must be assigned
        // before the call below.
        this.mode            = mode;
        this.center          = center;
        this.offset          = offset;
        this.peakIndices     = peakIndices;
        this.boundaries      = boundaries;
        this.samples         = samples;
        // The constructor runs the whole analysis, so keyPoints and the baselines are ready once
        // it returns.
        analyze();
    }

    /**
     * Creates a new instance of CurveAnalyzer
     */
    public CurveAnalyzer(   int           mode,
                               int           center,
                               ArrayList     peakIndices,
                               ArrayList     samples) {
        this.mode            = mode;
        this.center          = center;
        offset          = 0;
        this.peakIndices     = peakIndices;
        // Same as the other constructor, except that there are no boundaries and the offset is 0.
        this.boundaries      = null;
        this.samples         = samples;
        analyze();
    }

    //对位置Psi附近的点做平均值，越界时返回该点的值
    public static float averageAround(List vector, int Psi) {
        // Averages the four samples at Psi-2, Psi-1, Psi and Psi+1, because the loop stops before
        // Psi+2; Psi=100 averages indices 98 to 101. If any read throws, the partial sum is
        // dropped and the raw sample at Psi is returned, and that read throws too if Psi itself is
        // out of range.
        float s= 0;
        int	  i= 0;
        for(int  k= Psi - 2; k < Psi + 2; k++) {
            try{
                s +=	(Float)vector.get(k);
                i++;
            }catch(Exception e){
                return (Float)vector.get(Psi);
            }
        }
        return s / i;
    }

    //计算点(x,y)到线段(x1,y1)-(x2,y2)的距离
    public static double pointToSegmentDistance(double x, double y, double x1, double y1, double x2, double y2) {
        // The code measures how far (x2,y2) lies from the segment between (x,y) and (x1,y1): d1 is
        // that segment's length, d2 the distance from (x,y) to the point, and temp the distance
        // from (x1,y1) to the point. Callers pass the chord ends first and the candidate point
        // last.
        double cross = 0, d1 = 0, d2 = 0, temp;

        d1 = Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));
        d2 = Math.sqrt((x - x2) * (x - x2) + (y - y2) * (y - y2));
        temp = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

        // The two distances to the ends add up to the segment length only when the point lies on
        // the segment, so the distance is 0.
        if(temp + d2 == d1) return 0;

        // A segment of near-zero length has no direction, so the distance to its end (x,y) is
        // used; this also keeps d1 out of the division below.
        if(d1 <= 0.000001) return d2;

        // By the law of cosines, temp² ≥ d1² + d2² means the angle at (x,y) is right or obtuse, so
        // the nearest point of the segment is that end, at distance d2.
        if(temp * temp >= d1 * d1 + d2 * d2) return d2;
        // The same test at (x1,y1): the nearest point is that end, at distance temp.
        if(d2 * d2 >= d1 * d1 + temp * temp) return temp;
        // Otherwise the foot of the perpendicular lies inside the segment. Heron's formula gives
        // the triangle's area, and twice the area divided by the base d1 is the height. Example:
        // ends (0,0) and (4,0) with the point at (2,3) give d1=4 and d2=temp≈3.606, so p≈5.606,
        // area=√(5.606·2·2·1.606)=6, and 12/4=3.
        double p = (d1 + d2 + temp) / 2;
        cross = Math.sqrt((p - temp) * ((p - d2) * ((p - d1) * p))) * 2;
        return cross / d1;	//点到直线距离
    }

    //以各峰位为中心向两侧搜寻拟合线端点，数量不匹配时原样返回PosCaliPeak
    public static List findSegmentBounds(int lower, int upper, List PosCaliPeak, List vector, int center, List peaks) {
        // PosCaliPeak must hold one (left limit, right limit) pair per peak, center first and then
        // each entry of peaks. The result uses the same [left, right, left, right, ...] layout,
        // with each pair being where the walk from that peak stopped.
        ArrayList bounds = new ArrayList();

        // Example: two extra peaks need six limits. Any other size returns the input list itself,
        // so callers get the limits back unchanged.
        if(PosCaliPeak.size() != (peaks.size() + 1) * 2) {
            return PosCaliPeak;
        }

        // maxVal is taken over the whole vector, so each five-point average below measures how far
        // the local samples sit below the global maximum. An empty vector throws here.
        float maxVal = (Float)Collections.max(vector);
        int   lft_ps = 0;
        int   rt_ps  = 0;

        for(int h = 0; h < peaks.size() + 1; h++) {
            int peak;

            if(h == 0) {
                peak = center;
            } else {
                peak = (Integer)peaks.get(h - 1);
            }

            ArrayList leftAvers = new ArrayList();
            // lastLeft trails lft_ps by one step, so a walk that hits the 150-point cap falls back
            // to peak-149.
            int lastLeft = lft_ps;
            lft_ps = peak;

            while(true) {
                if(lft_ps <= peak - 150) {
                    lft_ps = lastLeft;
                    break;
                }

                // Five-point average of maxVal minus the samples at lft_ps down to lft_ps-4. These
                // reads require lft_ps ≥ 4, so a peak within 4 points of index 0 throws.
                float sum  = maxVal - (Float)vector.get(lft_ps);
                sum        = maxVal - (Float)vector.get(lft_ps - 1) + sum;
                sum        = maxVal - (Float)vector.get(lft_ps - 2) + sum;
                sum        = maxVal - (Float)vector.get(lft_ps - 3) + sum;
                float aver = (maxVal - (Float)vector.get(lft_ps - 4) + sum) / 5.0F;
                leftAvers.add(aver);

                // The walk stops at, and returns, the first position where any test holds: the
                // samples there lie within 10 of maxVal on average, the position is at or below
                // lower or at or above upper, or it has reached this peak's left limit at index
                // h*2.
                if(aver < 10.0F || lft_ps <= lower || lft_ps >= upper || lft_ps <= (Integer)PosCaliPeak.get(h * 2)) {
                    break;
                }

                lastLeft = lft_ps;
                lft_ps--;
            }

            ArrayList rightAvers = new ArrayList();
            int lastRight = rt_ps;
            rt_ps = peak;

            // Mirror of the left walk: reads go up to rt_ps+4, and the limit comes from index
            // h*2+1.
            while(true) {
                if(rt_ps >= peak + 150) {
                    rt_ps = lastRight;
                    break;
                }

                float sum  = maxVal - (Float)vector.get(rt_ps);
                sum        = maxVal - (Float)vector.get(rt_ps + 1) + sum;
                sum        = maxVal - (Float)vector.get(rt_ps + 2) + sum;
                sum        = maxVal - (Float)vector.get(rt_ps + 3) + sum;
                float aver = (maxVal - (Float)vector.get(rt_ps + 4) + sum) / 5.0F;
                rightAvers.add(aver);

                if(aver < 10.0F || rt_ps <= lower || rt_ps >= upper || rt_ps >= (Integer)PosCaliPeak.get(h * 2 + 1)) {
                    break;
                }

                lastRight = rt_ps;
                rt_ps++;
            }

            // Each peak adds its pair in center-then-peaks order.
            bounds.add(lft_ps);
            bounds.add(rt_ps);
        }

        return bounds;
    }

    /****************************************************************************/
    /***************************  根据面积调整拟合线  ***************************/
    /****************************************************************************/
    public final ArrayList computeSegmentRatios(int         testType,
                                                int         feOffsetPoint,
                                                int         fValue,
                                                int         fmValue,
                                                List        PosCaliPeak,
                                                int         gFValue,
                                                int         gFmValue,
                                                int         gFlValue,
                                                List        Gm,
                                                List        Gfl,
                                                List        G2)
    {
        // fValue and fmValue bound the walks in findSegmentBounds, and they also clamp the
        // collapsed segments below.
        int lft_ps2 = fValue, rt_ps2 = fmValue;
        int lft_ps, rt_ps;

        // order holds [left, right] pairs: pair 0 belongs to center and pair n to
        // peakIndices[n-1].
        List order  = findSegmentBounds(lft_ps2, rt_ps2, PosCaliPeak, samples, center, peakIndices);
        ArrayList    ratios = new ArrayList();
        // reference takes the target's area at i==0. The 0.001 start value only remains if order
        // is empty.
        float        reference= (float)0.001;
        // DOWN truncates toward zero at three decimals, so 12.3459 becomes 12.345 and -0.0019
        // becomes -0.001. English symbols keep '.' as the separator, so Float.parseFloat can read
        // the string back under any default locale.
        DecimalFormat decim = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decim.setRoundingMode(RoundingMode.DOWN);

        for(int i = 0; i < order.size(); i += 2) {
            lft_ps  = (Integer)order.get(i);
            rt_ps   = (Integer)order.get(i + 1);

            // A pair whose ends coincide gives no chord, so it is mirrored about its peak: the end
            // on the far side keeps its distance and the other end is placed symmetrically.
            // Example: center 500 with both ends at 520 gives 480..520. Ends lying on the peak
            // itself stay collapsed.
            if(lft_ps == rt_ps) {
                if (i == 0) {
                    if (lft_ps > center) {
                        lft_ps = center - (rt_ps - center);
                    } else {
                        rt_ps = center - lft_ps + center;
                    }

                    // The mirrored left end is floored at fValue, or placed 10 left of the peak
                    // when the peak itself is below fValue.
                    if (lft_ps < lft_ps2) {
                        if (center < lft_ps2) {
                            lft_ps = center - 10;
                        } else {
                            lft_ps = lft_ps2;
                        }
                    }

                    // The empty branch keeps rt_ps when it is within fmValue. Otherwise it is
                    // capped at fmValue, or placed 10 right of the peak when the peak lies beyond
                    // fmValue.
                    if (rt_ps <= rt_ps2) {
                    }
                    else if (center <= rt_ps2) {
                        rt_ps = rt_ps2;
                    }
                    else {
                        rt_ps = center + 10;
                    }
                } else {
                    // Pair i/2 maps to peakIndices[i/2 - 1] because pair 0 is the target.
                    int s = (Integer)peakIndices.get( i/2 - 1 ); //对应项目峰位

                    if (lft_ps > s) {
                        lft_ps = s - (rt_ps - s);
                    } else {
                        rt_ps = s - lft_ps + s;
                    }

                    if (lft_ps < lft_ps2) {
                        if (s < lft_ps2) {
                            lft_ps = s - 10;
                        } else {
                            lft_ps = lft_ps2;
                        }
                    }

                    if (rt_ps <= rt_ps2) {
                    } else if (s <= rt_ps2) {
                        rt_ps = rt_ps2;
                    } else {
                        rt_ps = s + 10;
                    }
                }
            }


            // Chord through (lft_ps, samples[lft_ps]) and (rt_ps, samples[rt_ps]); b works out to
            // tmp - slope·lft_ps. Example: 100 at index 10 and 160 at index 40 give slope 2 and b
            // 80.
            double tmp   = (Float)samples.get(lft_ps); // 直线参数，f(x) = ax + b
            double dy    = (Float)samples.get(rt_ps) - tmp;
            double dx    = rt_ps - (double)lft_ps;
            double slope = dy / dx; // 斜率
            double b     = (tmp * dx - dy * lft_ps) / dx;

            ArrayList diff = new ArrayList();
            double    hpartarea  = 0;
            double    temp_area  = 0;

            // Sums chord minus curve for k from lft_ps up to but excluding rt_ps, so the area is
            // positive where the curve lies below the chord. Reads outside samples throw and are
            // skipped. Each difference is also kept for the truncated sums below.
            for(int k = lft_ps; k < rt_ps; k++) {
                try{
                    temp_area = (slope*k+b)-(Float)samples.get(k);
                    hpartarea += temp_area;

                    diff.add(temp_area);
                }catch(Exception e){
                }
            }

            // For these test settings only the largest 90 (or 40) differences count, which is why
            // the list is put in descending order. If there are fewer differences, all of them are
            // summed; other settings keep the full sum.
            if((testType == 1) && (feOffsetPoint == 4)) {//取最大的90个差值
                Collections.sort(diff);
                Collections.sort(diff);
                Collections.reverse(diff);
                hpartarea = 0;

                for(int j = 0; ((j < diff.size()) && (j < 90)); j++) {
                    hpartarea += (Double)diff.get(j);
                }
            } else if(((testType == 1) && (feOffsetPoint == 1))
                    || ((testType == 1) && (feOffsetPoint == 2))
                    || ((testType == 1) && (feOffsetPoint == 3))) {//取最大的40个差值
                Collections.sort(diff);
                Collections.sort(diff);
                Collections.reverse(diff);
                hpartarea = 0;

                for(int j = 0; ((j < diff.size()) && (j < 40)); j++) {
                    hpartarea += (Double)diff.get(j);
                }
            }

            // An area that would format as zero becomes 0.01 so that it still formats as a nonzero
            // 0.010 when used as a divisor.
            if(Math.abs(hpartarea) < 0.001) {
                hpartarea = 0.01;
            }

            // The first pair's area becomes the reference; each later pair adds one area to
            // ratios, in peakIndices order.
            if (i == 0) {
                reference = Float.parseFloat(decim.format(hpartarea));
            } else {
                ratios.add(Float.parseFloat(decim.format(hpartarea)));
            }
        }

        float aver = 0;

        for(Object f : ratios) {
            aver += (Float)f;
        }

        // aver is the mean of all areas including the reference: a reference of 4 with areas 2 and
        // 6 gives 4.
        aver  = (reference + aver) / (ratios.size() + 1);

        // s_Psi is chosen by where aver falls among gFValue, gFmValue and gFlValue. At or below
        // the first it takes Gm; between the first and second it interpolates from Gm to Gfl;
        // between the second and third it interpolates from Gfl to G2; above the third it takes
        // G2. Zero thresholds or unusable lists fall back as each branch shows, or leave s_Psi
        // null. The plain cases copy the list.
        ArrayList s_Psi = null;
        int gValue = gFValue;

        if(aver <= gValue) {
            if(gValue != 0 && Gm != null && Gm.size() > 1) {
                s_Psi  = new ArrayList(Gm);
            } else if (gFmValue != 0 && Gfl != null && Gfl.size() > 1) {
                s_Psi = new ArrayList(Gfl);
            } else {
                s_Psi = null;
            }
        } else if(aver > gValue && aver <= gFmValue) {//两组参数都存在时，按面积在两者之间插值
            if(gValue != 0 && gFmValue != 0 && Gm != null && Gfl != null && Gm.size() == Gfl.size()) {
                ArrayList  tmp_array = new ArrayList();
                // Linear interpolation: gFValue 100, gFmValue 200 and aver 150 give a factor of
                // 0.5, so Gm 1.0 and Gfl 1.4 give 1.2. Each result is truncated to three decimals.
                float factor		 = (aver - gValue) / (gFmValue - gValue);

                for (int i = 0; i < Gfl.size(); i++) {
                    float diff_x = ((Float)Gfl.get(i) - (Float)Gm.get(i)) * factor;
                    tmp_array.add(Float.parseFloat(decim.format((Float)Gm.get(i) + diff_x)));
                }

                s_Psi = tmp_array;
            } else if(gFmValue != 0 && Gfl != null && Gfl.size() > 1) {
                s_Psi = new ArrayList(Gfl);
            } else {
                s_Psi = null;
            }
        } else if((aver > gFmValue) && (aver <= gFlValue)) {
            if(gFmValue != 0 && gFlValue != 0 && Gfl != null && G2 != null && Gfl.size() == G2.size()) {
                ArrayList  tmp_array = new ArrayList();
                // The same interpolation between Gfl and G2, using gFmValue and gFlValue as the
                // ends.
                float factor		 = (aver - gFmValue) / (gFlValue - gFmValue);

                for (int i = 0; i < Gfl.size(); i++) {
                    float diff_x = ((Float)G2.get(i) - (Float)Gfl.get(i)) * factor;
                    tmp_array.add(Float.parseFloat(decim.format((Float)Gfl.get(i) + diff_x)));
                }

                s_Psi = tmp_array;
            } else {
                s_Psi = null;
            }
        } else if(aver > gFlValue && gFlValue != 0 && G2 != null && G2.size() > 1) {
            s_Psi = new ArrayList(G2);
        } else {
            s_Psi = null;
        }

        // Each output entry scales one extra peak's area against the reference area, in
        // peakIndices order.
        ArrayList line = new ArrayList();

        for(int i = 0; i < ratios.size(); i++) {
            float t_aver  = 0;

            if(s_Psi != null && s_Psi.size() > 1) {
                // s_Psi[0] pairs with the reference and s_Psi[i+1] with ratio i. When the size is
                // not one more than the number of peaks, the value stays 0.
                if(peakIndices.size() + 1 == s_Psi.size()) {
                    float diff_x = (Float)ratios.get(i);
                    float diff_y = (Float)s_Psi.get(i + 1);
                    float base_1 = (Float)s_Psi.get(0);
                    float base_2 = reference;

                    // Example: area 2, reference 4 and s_Psi [1.0, 0.5] give (0.5·2)/(1.0·4) =
                    // 0.25.
                    t_aver       = (diff_y * diff_x) / (base_1 * base_2);
                }
            } else {
                // Without usable coefficients the entry is area divided by reference, e.g. 2/4 =
                // 0.5.
                t_aver   = (Float)ratios.get(i) / reference;
            }

            // A negative result is replaced by 0.001 times the last character of its decimal
            // string. For example, -0.25 prints as "-0.25" and gives 0.005, while -2.0 ends in "0"
            // and gives 0.001. A non-digit last character also gives 0.001, so no negative value
            // reaches the list.
            if(t_aver < 0) {
                try{
                    String t_str  = String.valueOf(t_aver);
                    t_str         = t_str.substring(t_str.length() - 1);

                    if(t_str.equals("0") || t_str.equals("")) {
                        t_aver   = (float)0.001;
                    } else {
                        t_aver   = Integer.parseInt(t_str) * (float)0.001;
                    }
                }catch(Exception e){
                    t_aver   = (float)0.001;
                }
            }

            line.add(t_aver);
        }

        return line;
    }

    /****************************************************************************/
    /***************************  在PosL右侧范围搜寻特征点  *********************/
    /****************************************************************************/
    public final int findRightFeaturePoint(int PosL, int baseHalfW, int start) {
        //取范围内到直线距离排序后的点作为特征点

        double        pointDistance;
        // vector is the samples list itself, shared with the rest of the class.
        List        vector = samples;
        Integer       position;
        HashMap map    = new HashMap();
        int           leftPos, removeRange, p;
        float       aver;

        // leftPos is the far chord end, to the right of the candidates. With start 5, removeRange
        // is 30 and leftPos is PosL+baseHalfW+50. With start 10, removeRange is 60, which exceeds
        // 50, so leftPos becomes PosL+baseHalfW+85, 25 beyond the last candidate.
        leftPos      = PosL + baseHalfW + 50;
        removeRange  = start * 6;

        if(removeRange > 50) {
            leftPos = PosL + baseHalfW + removeRange + 25;
        }

        // Clamping to size-11 keeps the chord end 10 points inside the data.
        if(leftPos >= vector.size() - 10) {//避免超出size
            leftPos = vector.size() - 11;
        }

        if(PosL + baseHalfW + removeRange >= vector.size() - 10) {
            vector.size();
        }

        // The candidates are the removeRange points just right of PosL+baseHalfW. Those past
        // size-11 are clamped to size-11 and share one map key, so the map can hold fewer entries
        // than removeRange. Each maps to its distance from the chord PosL→leftPos.
        for(int i = 0; i < removeRange; i++) {
            p     = PosL + baseHalfW + (i + 1);
            if(p >= vector.size() - 10) p = vector.size() - 11;
            aver  = (Float)vector.get(p);
            pointDistance = pointToSegmentDistance((double)PosL, (Float)vector.get(PosL), (double)leftPos, (Float)vector.get(leftPos), (double)p, aver);
            map.put(p, pointDistance);
        }

        // The map entries are sorted with ListComparator(8), and the last entry's key is the first
        // choice. A start of 0 gives no candidates, and list.get(-1) throws.
        List list = new LinkedList(map.entrySet());
        // 通过比较器来实现排序
        Collections.sort(list, new ListComparator(8));
        position = (Integer)((Map.Entry)(list.get(list.size() - 1))).getKey();

        // With at least 15 entries, the result is the largest position among the last 15 sorted
        // entries rather than the last entry alone.
        if(list.size() >= 15) {//取前15位中最大位置为峰位
            for(p = list.size() - 1; p >= list.size() - 15; p--) {
                if(((Integer)((Map.Entry)(list.get(p))).getKey()) > position) {
                    position = (Integer)((Map.Entry)(list.get(p))).getKey();
                }
            }
        }

        return position;
    }
    /****************************************************************************/
    /***************************  在PosR左侧范围搜寻特征点  *********************/
    /****************************************************************************/
    public final int findLeftFeaturePoint(int PosR, int baseHalfW, int start) {
        double          pointDistance;
        List         vector = samples;
        Integer         position;
        HashMap   map =new HashMap();
        int             rightPos, removeRange, p;

        // rightPos is the far chord end, to the left of the candidates. With start 5, removeRange
        // is 50, which does not exceed 85, so rightPos is PosR-baseHalfW-85. With start 10,
        // removeRange is 100 and rightPos is PosR-baseHalfW-142. Both are floored at index 5.
        rightPos      = PosR - baseHalfW - 85;
        removeRange   = start * 10;

        if(removeRange > 85) {
            rightPos = PosR - baseHalfW - removeRange - 42;
        }

        if(rightPos < 5) {//避免超出size
            rightPos = 5;
        }

        for (int i = 0; i < removeRange; i++) {
            // Candidates run from PosR-baseHalfW-removeRange up to PosR-baseHalfW-1; those below
            // index 10 are skipped. The map can therefore be empty, and then list.get(-1) throws.
            p = PosR - baseHalfW - (removeRange - i);
            if(p < 10) continue;
            pointDistance = pointToSegmentDistance((double)PosR, (Float)vector.get(PosR), (double)rightPos, (Float)vector.get(rightPos), (double)p, (Float)vector.get(p));
            map.put(p, pointDistance);
        }

        List list = new LinkedList(map.entrySet()); // map to Iterator in List
        Collections.sort(list, new ListComparator(7));
        position = (Integer)((Map.Entry)(list.get(list.size() - 1))).getKey();

        // Scanning back from the end over at most 15 entries, this takes the first position left
        // of the last entry's and stops; if there is none, the last entry's position stands. p ≥ 0
        // keeps the scan inside lists shorter than 15.
        for(p = list.size() - 1; p >= list.size() - 15 && p >= 0; p--) {
            if(((Integer)((Map.Entry)(list.get(p))).getKey()) < position) {
                position = (Integer)((Map.Entry)(list.get(p))).getKey();
                break;
            }
        }

        return position;
    }

    /****************************************************************************/
    /***************************  在PosL右侧搜寻特征峰位  ***********************/
    /****************************************************************************/
    public final int searchRightPeak(int PosL, int leftPos, int baseHalfW) {
        float          aver_f, max_f;
        int            n;
        int            pos= 0, pos_max= leftPos, back_range= 0, direction;
        int            step;
        List        vector    = samples;

        // The best five-point window average starts as the raw sample at PosL, so pos_max's
        // initial leftPos is overwritten at once.
        max_f      = (Float)vector.get(PosL);
        pos_max    = PosL;
        direction  = 0;
        n          = 0;
        step       = 0;
        // The end bound is re-evaluated on every pass, so each widening adds 2 positions; with
        // baseHalfW 30 and 15 widenings the scan reaches PosL+59. Windows read up to pos+4.
        for(pos = PosL; pos < PosL + baseHalfW + back_range * 2; pos++) {//范围随back_range加大
            aver_f = 0;
            n      = 0;

            for(int i = pos; i < pos + 5; i++) {
                aver_f += (Float)vector.get(i);
                n++;
            }

            aver_f /= n;

            // Using ≥ lets a flat top move the peak further right.
            if(aver_f >= max_f) {
                max_f       = aver_f;               //新的峰位
                pos_max     = pos;                  //新的峰顶位置
                step        = 0;                    //step变为0
                direction   = 1;
            } else if(direction == 1) {
                step++;
            } else {
                // Before any rise the curve is still falling from PosL, so the start point moves
                // along to the current window and the range widens by 2, at most 15 times.
                if(back_range < 15) {//最多扩大15次搜索范围
                    back_range++;
                }

                max_f      = aver_f;//否则，将当前位置做为点L，max_f值将为左侧点L的值
                pos_max    = pos;
            }

            // Sixteen windows in a row below the top end the search.
            if(step > 15) {
                break;
            }
        }

        // The result is never left of leftPos: no rise found (pos_max still PosL) or a top left of
        // leftPos both give leftPos.
        if(pos_max == PosL) {
            pos_max = leftPos;
        }

        if(pos_max < leftPos) {//不小于原右侧边界
            pos_max = leftPos;
        }

        return pos_max;
    }

    /****************************************************************************/
    /***************************  在PosR左侧搜寻特征峰位  ***********************/
    /****************************************************************************/
    public final int searchLeftPeak(int PosR, int rightPos, int baseHalfW) {
        float          aver_f, max_f;
        int            n;
        int            pos= 0, pos_max= rightPos, back_range= 0, direction;
        int            step;
        List        vector    = samples;

        // Mirror of searchRightPeak moving left: windows cover pos down to pos-4, and the result
        // is capped at rightPos.
        max_f      = (Float)vector.get(PosR);
        pos_max    = PosR;
        direction  = 0;
        n          = 0;
        step       = 0;
        for(pos = PosR; pos > PosR - baseHalfW - back_range * 2; pos--) {//范围随back_range加大
            aver_f = 0;
            n      = 0;

            for(int i = pos; i > pos - 5; i--) {
                aver_f += (Float)vector.get(i);
                n++;
            }

            aver_f /= n;

            if(aver_f >= max_f) {
                max_f       = aver_f;               //新的峰位
                pos_max     = pos;                  //新的峰顶位置
                step        = 0;                    //step变为0
                direction   = 1;
            } else if(direction == 1) {
                step++;
            } else {
                if(back_range < 15) {//最多扩大15次搜索范围
                    back_range++;
                }
                max_f      = aver_f;//否则，将当前位置做为右侧点R，max_f值将为右侧点R的值
                pos_max    = pos;
            }

            if(step > 15) {
                break;
            }
        }

        // The result is never right of rightPos.
        if(pos_max == PosR) {
            pos_max = rightPos;
        }

        if(pos_max > rightPos) {//不大于原左侧边界
            pos_max    = rightPos;
        }

        return pos_max;
    }

    /****************************************************************************/
    /***************************  搜寻各峰两侧特征点并计算基线  *****************/
    /****************************************************************************/
    public final void analyze()
    {
        // bMaxL and bMaxR are the base offsets from a peak where the side searches start: 40 in
        // mode 1 and 20 otherwise. bMaxL may grow for the target, while bMaxR stays the base for
        // every extra peak.
        int  bMaxR;
        int  bMaxL;

        if(mode == 1) {
            bMaxL = 40;
            bMaxR = 40;
        } else {
            bMaxL = 20;
            bMaxR = 20;
        }

        { // 待检测项目
            int        dist_dot, u_start_0, changeStartPos;
            double       l_degree_m60, r_degree_60;
            float        l_value_m60, l_value_0, r_value_60, r_value_0;
            float        left_sum, right_sum, center_sum;
            float        left_dif, right_dif;
            List        vector =samples;

            // The probes sit 60 points either side of center, so center needs 60 samples of room
            // on each side or the reads throw.
            dist_dot = 60;

            l_value_0   = (Float)vector.get(center);
            l_value_m60 = (Float)vector.get(center - dist_dot );
            // The two CurveSearch.angleBetween values, one per side, feed the 45, 10 and 20
            // comparisons below.
            l_degree_m60= CurveSearch.angleBetween(  center,l_value_0,center - dist_dot , l_value_m60,center - dist_dot ,(Float)vector.get(center ));
            r_value_0   = (Float)vector.get(center);
            r_value_60  = (Float)vector.get(center + dist_dot);
            r_degree_60 = CurveSearch.angleBetween(  center,l_value_0,center + dist_dot , r_value_60,center + dist_dot ,r_value_0);

            left_sum    = averageAround(vector,center - dist_dot);
            right_sum   = averageAround(vector,center + dist_dot);
            center_sum  = averageAround(vector,center            );
            left_dif    = left_sum - center_sum;
            right_dif   = right_sum - center_sum;

            // The test passes when both side averages exceed the center average by at least 130
            // and their mean exceeds it by at least 150, i.e. center sits well below both sides.
            // NaN averages also pass, because every comparison with NaN is false.
            if( !(((left_sum + right_sum) / 2.0f - center_sum) < 150.0f)
                    && !(left_dif < 130) && !(right_dif < 130) ) {
                // In this case the left offset and changeStartPos depend on center: below 650 they
                // are +15 and 7; 650–949, +20 and 10; 950–1199, +15 and 7; 1200–1349, +10 and 6;
                // from 1350, +0 and 5. The right offset equals the new left one. Example: mode 0
                // with center 800 gives 40, 40 and 10.
                if( center >= 650 ) {
                    if( center < 950 ) {
                        bMaxL      +=  20; // 开始搜寻左右峰点之前，需要把中心点左右移几个点以查找峰位置
                        u_start_0   =  bMaxL;
                        changeStartPos = 10;
                    } else if( center >= 1200 ) {
                        if (center < 1350) {
                            bMaxL      +=  10;
                            u_start_0   =  bMaxL;
                            changeStartPos = 6;
                        } else {
                            u_start_0   =  bMaxL;
                            changeStartPos = 5;
                        }
                    }
                    else {
                        bMaxL      +=  15;
                        u_start_0   =  bMaxL;
                        changeStartPos = 7;
                    }
                }
                else {
                    bMaxL      +=  15;
                    u_start_0   =  bMaxL;
                    changeStartPos = 7;
                }
            }
            else {
                // Below 300 the left search starts at center itself and the right at bMaxL; above
                // 1200 the right starts at center. In between, a side that is higher by more than
                // 10 starts 5 further out when the angle tests hold. Otherwise both sides start 5
                // further out when both angle values exceed 45.
                if( center < 300 ) {
                    u_start_0   =  bMaxL;
                    bMaxL       = 0;
                }
                else if( center > 1200 ) {
                    u_start_0   =  0;
                }
                else {
                    if( Math.abs(left_sum - right_sum)>10  && ( l_degree_m60<45 || r_degree_60<45 ) && Math.abs(l_degree_m60-r_degree_60)<10 )
                    {
                        if(left_sum>right_sum)
                        {
                            u_start_0   =  bMaxL ;
                            bMaxL+=5 ;
                        }
                        else
                        {
                            u_start_0   =  bMaxL+5 ;
                        }
                    }
                    else {
                        if(  ( l_degree_m60>45 && r_degree_60>45 ) ){
                            bMaxL += 5 ;
                        }
                        u_start_0   =  bMaxL ;
                    }
                }
                // changeStartPos 5 gives 50 left candidates and 30 right candidates.
                changeStartPos = 5;
            }

            // changeStartPos scales the candidate counts, 10 times it on the left and 6 times it
            // on the right; a value of 10 gives 100 and 60.
            int staStartPos = findLeftFeaturePoint(center, bMaxL , changeStartPos );

            int staEndPos	= findRightFeaturePoint(center, u_start_0 , changeStartPos);

            int sl, sr;
            sl = center - staStartPos;
            sr = staEndPos - center ;

            l_value_0 = (Float)vector.get(center);
            l_value_m60 = (Float)vector.get(staStartPos);
            l_degree_m60 = CurveSearch.angleBetween(center,l_value_0,staStartPos,l_value_m60,staStartPos,(Float)vector.get(center));
            r_value_0 = (Float)vector.get(center);
            r_value_60 = (Float)vector.get(staEndPos);
            r_degree_60 = CurveSearch.angleBetween(center,l_value_0,staEndPos,r_value_60,staEndPos,r_value_0);

            // Example: sl 40 and sr 30 call searchRightPeak(center, staEndPos, 40), whose result
            // is not left of staEndPos. When sl equals sr, only the left side is searched again.
            if(Math.abs(sl-sr)>4 || Math.abs(l_degree_m60-r_degree_60)>20  ) {//两侧特征点与峰的距离或角度差过大时重新搜寻
                if(sl > sr) { //左侧距离较大，重新搜寻右侧点
                    staEndPos = searchRightPeak( center, staEndPos, sl );
                } else {
                    staStartPos = searchLeftPeak( center, staStartPos, sr);
                }
            }

            // Clearing puts the target's pair first and stops a repeated analyze call from keeping
            // old points.
            keyPoints.clear();
            keyPoints.add(staStartPos);
            keyPoints.add(staEndPos);

            center_sum = 0;

            // Averages the 10 samples staStartPos-10..staStartPos-1 and the 10 samples
            // staEndPos+1..staEndPos+10, with right reads clamped to the last index; staStartPos
            // must be at least 10.
            for(int k = 0; k < 10; k++) {
                center_sum  += (Float)vector.get(staStartPos - (10 - k));
                center_sum  += (Float)vector.get((staEndPos + k + 1 < vector.size() ? staEndPos + k + 1 : vector.size() - 1));
            }

            center_sum	= center_sum / 20* 1;
            baseline    = center_sum;
        }

        { // 多项目时的各项目
            int        dist_dot, leftStart, rightStart, changeStartPos;
            double       l_degree_m60, r_degree_60;
            float        l_value_m60, l_value_0, r_value_60, r_value_0;
            float        left_sum, right_sum, center_sum;
            float        left_dif, right_dif;
            List        vector = samples;
            // Collects one baseline per extra peak, in peakIndices order.
            ArrayList mb_t_proj_sum = new ArrayList();

            for(int h = 0; h < peakIndices.size(); h++) {
                // Each extra peak goes through the same steps as the target, but its start offsets
                // are derived from bMaxR.
                int curPosition = (Integer)peakIndices.get(h);

                dist_dot = 60;

                l_value_0   = (Float)vector.get(curPosition);
                l_value_m60 = (Float)vector.get(curPosition - dist_dot );
                l_degree_m60= CurveSearch.angleBetween(  curPosition,l_value_0,curPosition - dist_dot , l_value_m60,curPosition - dist_dot ,(Float)vector.get(curPosition ));
                r_value_0   = (Float)vector.get(curPosition);
                r_value_60  = (Float)vector.get(curPosition + dist_dot);
                r_degree_60 = CurveSearch.angleBetween(  curPosition,l_value_0,curPosition + dist_dot , r_value_60,curPosition + dist_dot ,r_value_0);

                left_sum    = averageAround(vector,curPosition - dist_dot);
                right_sum   = averageAround(vector,curPosition + dist_dot);
                center_sum  = averageAround(vector,curPosition            );
                left_dif    = left_sum - center_sum;
                right_dif   = right_sum - center_sum;

                // Same deep-dip test as for the target.
                if( !(((left_sum + right_sum) / 2.0f - center_sum) < 150.0f)
                        && !(left_dif < 130) && !(right_dif < 130) ) {
                    // The same position bands as the target's, with the offsets added to bMaxR and
                    // the left and right starts equal.
                    if( curPosition < 650 ) {
                        leftStart   =  bMaxR + 15;
                        rightStart  =  leftStart;
                        changeStartPos = 7;
                    } else if( curPosition < 950 ) {
                        leftStart   =  bMaxR + 20; // 开始搜寻左右峰点之前，需要把中心点左右移几个点以查找峰位置
                        rightStart  =  leftStart;
                        changeStartPos = 10;
                    } else if( curPosition < 1200 ) {
                        leftStart   =  bMaxR + 15;
                        rightStart  =  leftStart;
                        changeStartPos = 7;
                    }
                    else if( curPosition < 1350 ) {
                        rightStart  =  bMaxR + 10;
                        leftStart   =  rightStart;
                        changeStartPos = 6;
                    }
                    else {
                        leftStart   =  bMaxR;
                        rightStart  =  leftStart;
                        changeStartPos = 5;
                    }
                }
                else {
                    // Below 300 the left search starts at the peak itself; above 1200 the right
                    // does; in between, the higher side, or both sides when both angle values
                    // exceed 45, start 5 further out.
                    if( curPosition < 300 ) {
                        rightStart  =  bMaxR;
                        leftStart   =  0;
                        changeStartPos = 5;
                    }
                    else if( curPosition > 1200 ) {
                        leftStart   =  bMaxR;
                        rightStart  =  0;
                        changeStartPos = 5;
                    }
                    else {
                        if( Math.abs(left_sum - right_sum)>10  && ( l_degree_m60<45 || r_degree_60<45 ) && Math.abs(l_degree_m60-r_degree_60)<10 )
                        {
                            if(left_sum>right_sum)
                            {
                                leftStart   =  bMaxR + 5;
                                rightStart  =  bMaxR;
                                changeStartPos = 5;
                            }
                            else
                            {
                                rightStart  =  bMaxR + 5;
                                changeStartPos = 5;
                                leftStart   =  bMaxR;
                            }
                        }
                        else {
                            if(  ( l_degree_m60>45 && r_degree_60>45 ) ){
                                leftStart   =  bMaxR + 5 ;
                            } else {
                                leftStart   =  bMaxR ;
                            }
                            rightStart  =  leftStart;
                            changeStartPos = 5;
                        }
                    }
                }

                int staStartPos = findLeftFeaturePoint(curPosition, leftStart , changeStartPos );

                int staEndPos	= findRightFeaturePoint(curPosition, rightStart , changeStartPos);

                int sl, sr;
                sl = curPosition - staStartPos;
                sr = staEndPos - curPosition ;

                l_value_0 = (Float)vector.get(curPosition);
                l_value_m60 = (Float)vector.get(staStartPos);
                l_degree_m60 = CurveSearch.angleBetween(curPosition,l_value_0,staStartPos,l_value_m60,staStartPos,(Float)vector.get(curPosition));
                r_value_0 = (Float)vector.get(curPosition);
                r_value_60 = (Float)vector.get(staEndPos);
                r_degree_60 = CurveSearch.angleBetween(curPosition,l_value_0,staEndPos,r_value_60,staEndPos,r_value_0);

                if(Math.abs(sl-sr)>4 || Math.abs(l_degree_m60-r_degree_60)>20  ) {//两侧特征点与峰的距离或角度差过大时重新搜寻
                    if(sl > sr) { //左侧距离较大，重新搜寻右侧点
                        staEndPos = searchRightPeak( curPosition, staEndPos, sl);
                    } else {
                        staStartPos = searchLeftPeak( curPosition, staStartPos, sr);
                    }
                }

                // Pairs are appended after the target's, one per peakIndices entry.
                keyPoints.add(staStartPos);
                keyPoints.add(staEndPos);

                center_sum = 0;

                // Here the right-side reads are not clamped, so staEndPos+10 must lie inside
                // samples.
                for(int k = 0; k < 10; k++){
                    center_sum += (Float)vector.get(staStartPos - (10 - k));
                    center_sum += (Float)vector.get(staEndPos + k + 1);
                }

                center_sum	= center_sum / 20 * 1;
                mb_t_proj_sum.add(center_sum);
            }

            // Replaces baselineSeries with this call's list.
            baselineSeries  = mb_t_proj_sum;
        }
    }

}
