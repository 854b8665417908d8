/*
 * Calibrates a sampled curve by finding a baseline point and a fixed number of peak positions,
 * then turning the signal around them into per-point ratios. calibrate converts the integer input
 * to floats, subtracts a base curve with a +3000 offset, and runs computeCurve on the result. It
 * then uses CurveAnalyzer and CurveLevels to find segment bounds and a flattened curve, and runs
 * computeCurve a second time on that flattened curve. computeCurve writes baseline, points and
 * params.maskStart, which calibrate reads between and after the two passes. Several ratio lists
 * are each passed through applyCoefficients, and a CalibrationException is thrown when two of them
 * do not hold pointCount entries.
 */
package app.calibration;

import androidx.activity.h_2;

import com.google.android.material.datepicker.n;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.bean.jsonLevelCdis;
import com.mz.ssreader.ui.curve.ListComparator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.curve.CurvePoint;
import app.curve.CurveSearch;
import app.curve.PeakCandidate;
import app.curve.PointRange;
import app.error.CalibrationException;
import app.export.AppUtils;

/**
 * Holds the state of one calibration, and calibrate must be called for its fields to be filled.
 * rawValues is appended to on every calibrate call and is never cleared, so reusing an instance
 * accumulates samples.
 */
public final class CalibrationCurve {

   /**
    * Helper whose maskStart is written by each computeCurve pass and read by calibrate; it is also
    * the object passed to applyCoefficients.
    */
   public final CurveLevels params;
   /**
    * Set by calibrate from the data's ProType: 0, 1 and 5 are kept and any other value becomes -1.
    * computeCurve steps expected positions downward when this is 0 and upward otherwise, and
    * applyCoefficients only matches coefficient entries whose ProType equals this value.
    */
   public int curveType;
   /**
    * Number of peaks after the baseline. computeCurve uses it to pick the search range and the
    * spacing formula, which cover only 1 to 5.
    */
   public int pointCount;
   /**
    * Float copies of every input sample, appended on each calibrate call.
    */
   public final ArrayList rawValues;
   /**
    * Index of the first refined point. Both computeCurve passes overwrite it, and calibrate may
    * replace it again after checking peak shapes.
    */
   public int baseline;
   /**
    * Peak indices after the baseline, pointCount entries. calibrate aliases this list as peakRaw,
    * so clearing or refilling either one changes both.
    */
   public final ArrayList points;
   /**
    * Flat list of bound pairs, two per point with the baseline pair first. calibrate only refines
    * peaks when it holds exactly 2 * (pointCount + 1) entries.
    */
   public List valleys;

   /**
    * Level of the unflattened samples at the baseline index, from CurveLevels.levelAt.
    */
   public float threshold;
   /**
    * Levels of the unflattened samples at each peak index.
    */
   public ArrayList sourceRatios;
   /**
    * Levels of the flattened curve at each peak index.
    */
   public ArrayList curveRatios;
   /**
    * Area-free ratios (ratiosA) after applyCoefficients.
    */
   public ArrayList adjustedOne;
   /**
    * Ratios from CurveAnalyzer.computeSegmentRatios after applyCoefficients. Its size is checked
    * against pointCount at the end of calibrate.
    */
   public ArrayList corrected;
   /**
    * corrected with entries above 0.1 squared, for curve types 0, 1 and 5.
    */
   public ArrayList squaredCurve;
   /**
    * corrected with small fixed offsets added for curve type 1 with three, four or five points.
    */
   public ArrayList adjustedCurve;
   /**
    * Mean of the two coefficient-adjusted blends of height ratio and area ratio.
    */
   public ArrayList averaged;

   /**
    * params.maskStart as left by the first computeCurve pass.
    */
   public int spacing;
   /**
    * Level of the flattened curve at the baseline index.
    */
   public float slope;
   /**
    * baselineSeries of the analyzer built on the flattened curve.
    */
   public ArrayList residuals;

   /**
    * maskStart starts at 50 and stays there until computeCurve overwrites it.
    */
   public CalibrationCurve() {
       rawValues = new ArrayList();
       points = new ArrayList();
       params = new CurveLevels();
       params.maskStart = 50;
   }

   /**
    * Rounds each element to the nearest int with Math.round, so halves go up: 2.5 gives 3 and -2.5
    * gives -2. Every element must be a Float, because the cast from Object to float unboxes.
    */
   public static ArrayList roundAll(ArrayList list) {
       ArrayList r = new ArrayList();
       for (Object o : list) {
           r.add(Integer.valueOf(Math.round((float) o)));
       }
       return r;
   }

   /**
    * Locates a baseline and pointCount peaks in inputArray in several stages. It predicts where
    * the points should sit from CaliData, grows a chain of candidates from the strongest feature
    * outward, and repairs one unflagged candidate from its neighbours. It then re-estimates the
    * two spacings, re-predicts the positions, and refines them with local window searches before
    * writing baseline, points and params.maskStart. minThreshold and maxThreshold clamp every
    * search window.
    */
   public final void computeCurve(CaliData caliData, ArrayList inputArray, int minThreshold, int maxThreshold) {
       int tno = this.pointCount;
       int proType = this.curveType;

       int cpos = caliData.getCPos();
       int ms_interval = caliData.getCTSpa();
       int ms_per = caliData.getTTSpa();
       int bgth = caliData.getThreshold();

       ArrayList peaks;
       // int_arr truncates each float toward zero, for example 3019.9 becomes 3019. The later
       // masked arrays use roundAll instead, so the two views can differ by one.
       ArrayList minData = new ArrayList(inputArray);
       new ArrayList();
       new ArrayList();

       ArrayList<CurvePoint> data = new ArrayList();
       ArrayList int_arr = new ArrayList();

       for (Object o : minData) {
           int_arr.add(Integer.valueOf((int) (float) o));
       }

       int start;
       int end;
       // Picks the index range that the first search may use, chosen by the point count; any count
       // outside 1 to 5 falls back to 300 to 1200.
       switch (tno) {
           case 1:
               start = CurveSearch.rangeA[0];
               end = CurveSearch.rangeA[1];
               break;
           case 2:
               start = CurveSearch.rangeB[0];
               end = CurveSearch.rangeB[1];
               break;
           case 3:
               start = CurveSearch.rangeC[0];
               end = CurveSearch.rangeC[1];
               break;
           case 4:
               start = CurveSearch.rangeD[0];
               end = CurveSearch.rangeD[1];
               break;
           case 5:
               start = CurveSearch.rangeE[0];
               end = CurveSearch.rangeE[1];
               break;
           default:
               start = 300;
               end = 1200;
               break;
       }

       // Reading start here makes the method throw IndexOutOfBoundsException before any masking
       // when the input has no sample at start; end is checked the same way below.
       int_arr.get(start);
       // Samples outside the range are set to Integer.MAX_VALUE, so no minimum search can land on
       // them.
       for (int i = 0; i < start; i++) {
           int_arr.set(i, Integer.MAX_VALUE);
       }
       int_arr.get(end);
       for (int i = end; i < int_arr.size(); i++) {
           int_arr.set(i, Integer.MAX_VALUE);
       }

       // Wraps each sample as a CurvePoint of index and value, so the copy can be sorted while
       // keeping the original positions.
       for (int i = 0; i < int_arr.size(); i++) {
           data.add(new CurvePoint(i, ((Integer) int_arr.get(i)).intValue()));
       }

       ArrayList<CurvePoint> data_copy = new ArrayList(data);
       int k = 10;
       // mid is read from the first element after sorting with ListComparator(10), and every later
       // search is anchored on it.
       Collections.sort(data_copy, new ListComparator(k));

       // void_da lists the expected point positions. It starts at cpos, steps once by ms_interval,
       // then by ms_per for the inner gaps and by ms_interval for the last one.
       ArrayList void_da = new ArrayList();
       void_da.clear();
       void_da.add(Integer.valueOf(cpos));

       // Example with type 0, tno 3, cpos 900, interval 200, per 150: 900, 700, then i=1 gives 550
       // and i=2, the last, gives 350. Positions outside (100, 1500) are dropped, so the list can
       // hold fewer than tno + 1 entries; the first two are never range-checked.
       if (proType == 0) {
           int v0 = cpos - ms_interval;
           void_da.add(Integer.valueOf(v0));
           int v1 = v0;
           for (int i = 1; i < tno; i++) {
               if (i < tno - 1) {
                   v1 -= ms_per;
               } else {
                   v1 -= ms_interval;
               }
               if (v1 < 1500 && v1 > 100) {
                   void_da.add(Integer.valueOf(v1));
               }
           }
       } else {
           int v0 = cpos + ms_interval;
           void_da.add(Integer.valueOf(v0));
           int v1 = v0;
           for (int i = 1; i < tno; i++) {
               if (i < tno - 1) {
                   v1 += ms_per;
               } else {
                   v1 += ms_interval;
               }
               if (v1 < 1500 && v1 > 100) {
                   void_da.add(Integer.valueOf(v1));
               }
           }
       }

       int mid = data_copy.get(0).index;
       h_2.h(1, data_copy);
       int h5 = 1;
       int h3 = 30;
       // Slope-like measures on each side of mid over 30 samples. A value above 25 on a side is
       // what the code treats as a clear edge.
       int k3 = CurveSearch.leftAngle(int_arr, mid, h3);
       int k4 = CurveSearch.rightAngle(int_arr, mid, h3);

       // k is the largest allowed distance between mid and an expected position. It is 140 with
       // fewer than four expected positions and otherwise 120, lowered when minThreshold is
       // between 100 and 200; for example a minThreshold of 150 gives 120 - 25 = 95.
       if (void_da.size() < 4) {
           k = 140;
       } else {
           k = 120;
           if (minThreshold > 100 && minThreshold < 200) {
               k = 120 - (minThreshold - 100) / 2;
           }
       }

       // cpos 大于 750 时取第一个匹配点，否则取最后一个
       int qp = 0;
       // With clear edges on both sides, mid is assigned to a slot whose expected position lies
       // within k. If none does, qp stays 0 and the first slot is used.
       if (k3 > 25 && k4 > 25) {
           for (int i = 0; i < void_da.size(); i++) {
               if (Math.abs(mid - ((Integer) void_da.get(i)).intValue()) < k) {
                   qp = i;
                   if (((Integer) void_da.get(0)).intValue() > 750) {
                       break;
                   }
               }
           }
       } else if (k3 > 25 || k4 > 25) {
           // With only one clear edge, the index windows F, G and H decide whether a match is
           // still attempted. In F the right edge must be clear, in G either edge suffices, and in
           // H the left edge must be clear.
           boolean inWindow;
           if (mid >= CurveSearch.rangeF[0] && mid < CurveSearch.rangeF[1]) {
               inWindow = k4 > 25;
           } else if (mid >= CurveSearch.rangeG[0] && mid < CurveSearch.rangeG[1]) {
               inWindow = true;
           } else {
               inWindow = mid >= CurveSearch.rangeH[0] && mid < CurveSearch.rangeH[1] && k3 > 25;
           }
           if (inWindow) {
               for (int i = 0; i < void_da.size(); i++) {
                   if (Math.abs(mid - ((Integer) void_da.get(i)).intValue()) < k) {
                       qp = i;
                       if (((Integer) void_da.get(0)).intValue() > 750) {
                           break;
                       }
                   }
               }
           }
       }

       // One PointRange per expected position: start is the slot number, end the expected index,
       // and valid marks slots that already hold a candidate.
       ArrayList peak_range_arr = new ArrayList();
       for (int i = 0; i < void_da.size(); i++) {
           PointRange peakRange = new PointRange();
           peakRange.start = i;
           peakRange.end = ((Integer) void_da.get(i)).intValue();
           peakRange.valid = false;
           peak_range_arr.add(peakRange);
       }

       peaks = new ArrayList();
       PeakCandidate peakInfo1 = new PeakCandidate();

       // The first candidate is mid moved by CurveSearch.adjustEdge and stored in slot qp. Its
       // flag h5 is 1 here, whatever the slope values were.
       int aaa = CurveSearch.adjustEdge(mid, minData);
       peakInfo1.start = qp;
       peakInfo1.index = aaa;
       peakInfo1.leftSlope = k3;
       peakInfo1.rightSlope = k4;
       peakInfo1.flag = h5;
       peaks.add(peakInfo1);

       PointRange peakRange2 = (PointRange) peak_range_arr.get(peakInfo1.start);
       peakRange2.valid = true;
       // max_L2 and max_R2 hold the last position found left and right of i2, and 0 means none
       // yet. Each new search window is measured from them, so the chain grows outward one slot at
       // a time.
       int max_L2 = 0;
       int max_R2 = 0;
       int i2 = peakInfo1.index;

       ArrayList qu_float;
       // Adds at most one candidate per round and stops as soon as every slot is valid.
       while (peaks.size() <= tno + 1) {
           // The first invalid slot only proves that work remains. The loop below then prefers an
           // invalid slot that touches a valid one.
           Iterator it2 = peak_range_arr.iterator();
           while (true) {
               if (!it2.hasNext()) {
                   peakRange2 = null;
                   break;
               } else {
                   peakRange2 = (PointRange) it2.next();
                   if (!peakRange2.valid) {
                       break;
                   }
               }
           }

           if (peakRange2 == null) {
               break;
           } else {
               // An invalid slot qualifies when the next slot is valid, or when it is the last
               // slot and the one before is valid. If none qualifies, the first invalid slot found
               // above is kept.
               for (int i = 0; i < peak_range_arr.size(); i++) {
                   if (i != peak_range_arr.size() - 1) {
                       if (!((PointRange) peak_range_arr.get(i)).valid && ((PointRange) peak_range_arr.get(i + 1)).valid) {
                           peakRange2 = (PointRange) peak_range_arr.get(i);
                           break;
                       }
                   } else if (!((PointRange) peak_range_arr.get(i)).valid && ((PointRange) peak_range_arr.get(i - 1)).valid) {
                       peakRange2 = (PointRange) peak_range_arr.get(i);
                       break;
                   }
               }

               // Steps next to the end slots (0 or tno) use ms_interval and inner steps use
               // ms_per. For tno 3, the gaps 0–1 and 2–3 use the interval and the gap 1–2 uses
               // ms_per.
               int granularity;
               if (Math.abs(peakInfo1.start - peakRange2.start) == 1) {
                   if (peakInfo1.start != 0 && peakRange2.start != 0 && peakInfo1.start != tno && peakRange2.start != tno) {
                       granularity = ms_per;
                   } else {
                       granularity = ms_interval;
                   }
               } else {
                   if (peakRange2.start != 0 && peakRange2.start != tno) {
                       granularity = ms_per;
                   } else {
                       granularity = ms_interval;
                   }
               }

               // Searches one step beyond the last point found on that side, with a 100-sample
               // gap. For example, from i2 = 900 with granularity 200, the first left window is
               // [600, 800) and the right one is [1000, 1200).
               int start_point;
               int end_point;
               int ref_point;
               if (peakRange2.end < i2) {
                   if (max_L2 == 0) {
                       start_point = i2 - (granularity + 100);
                       end_point = i2 - 100;
                       ref_point = i2;
                   } else {
                       start_point = max_L2 - (granularity + 100);
                       end_point = max_L2 - 100;
                       ref_point = max_L2;
                   }
               } else if (max_R2 == 0) {
                   start_point = i2 + 100;
                   end_point = i2 + 100 + granularity;
                   ref_point = i2;
               } else {
                   start_point = max_R2 + 100;
                   end_point = max_R2 + granularity + 100;
                   ref_point = max_R2;
               }

               // The start is raised to minThreshold, but never below 110. If the start then
               // exceeds maxThreshold it becomes 1250, so the window is empty whenever
               // maxThreshold is 1250 or lower.
               if (start_point < minThreshold) {
                   start_point = minThreshold < 110 ? 110 : minThreshold;
               }
               if (end_point > maxThreshold) {
                   end_point = maxThreshold;
                   if (start_point > maxThreshold) {
                       start_point = 1250;
                   }
               }

               qu_float = new ArrayList();
               for (int i = start_point; i < end_point; i++) {
                   qu_float.add((Integer) int_arr.get(i));
               }

               // A minimum is only located when the window holds more than 10 samples; otherwise
               // the position stays 0 and the edge rule below applies.
               int m_min_position = 0;
               if (qu_float.size() > 10) {
                   m_min_position = qu_float.indexOf(Collections.min(qu_float));
               }

               // A minimum within 15 samples of either window edge is not accepted. The position
               // is then derived from a valid neighbouring slot, trying the lower slot number
               // first, or falls back to the window centre.
               if (m_min_position < 15 || m_min_position > qu_float.size() - 15) {
                   PointRange valid_peak = null;
                   for (Object obj : peak_range_arr) {
                       PointRange pr = (PointRange) obj;
                       if (pr.valid && pr.start == peakRange2.start - 1) {
                           valid_peak = pr;
                           break;
                       }
                   }

                   if (valid_peak == null) {
                       for (Object obj : peak_range_arr) {
                           PointRange pr = (PointRange) obj;
                           if (pr.valid && pr.start == peakRange2.start + 1) {
                               valid_peak = pr;
                               break;
                           }
                       }
                   }

                   // Inner slots use ms_per reduced by half the interval gap; for per 150 and
                   // interval 200, that is 150 - 25 = 125. The sign depends on whether cpos is at
                   // least 750 and on which side the neighbour slot lies.
                   if (valid_peak != null) {
                       int offset;
                       if (peakRange2.start != 0 && valid_peak.start != 0) {
                           offset = ms_per - (Math.abs(ms_per - ms_interval) / 2);
                       } else {
                           offset = ms_interval;
                       }
                       if (cpos >= 750) {
                           if (peakRange2.start < valid_peak.start) {
                               m_min_position = valid_peak.end + offset;
                           } else {
                               m_min_position = valid_peak.end - offset;
                           }
                       } else if (peakRange2.start >= valid_peak.start) {
                           m_min_position = valid_peak.end + offset;
                       } else {
                           m_min_position = valid_peak.end - offset;
                       }
                   } else {
                       m_min_position = qu_float.size() / 2 + start_point;
                   }
               } else {
                   m_min_position = m_min_position + start_point;
               }

               // Records the found position on its side of the first candidate, so the next window
               // on that side starts from here.
               if (m_min_position < i2) {
                   max_L2 = m_min_position;
               } else {
                   max_R2 = m_min_position;
               }

               int kar2 = CurveSearch.leftAngle(int_arr, m_min_position, h3);
               int kar4 = CurveSearch.rightAngle(int_arr, m_min_position, h3);

               // The flag is 1 only with clear edges on both sides. With one clear edge the flag
               // is 0 unless the sum and position tests pass and the first candidate lies in
               // window G but outside F.
               if (kar2 > 25 && kar4 > 25) {
                   h5 = 1;
               } else if (kar2 <= 25 && kar4 <= 25) {
                   h5 = 0;
               } else {
                   int tt = kar2 + kar4;
                   if (tt <= 10 || tt >= 200 || m_min_position <= start_point + 5) {
                       h5 = 0;
                   } else {
                       start_point -= 5;
                       h5 = 0;
                       if (m_min_position < start_point && (aaa < CurveSearch.rangeF[0] || aaa >= CurveSearch.rangeF[1])
                               && aaa >= CurveSearch.rangeG[0] && aaa < CurveSearch.rangeG[1]) {
                           h5 = 1;
                       }
                   }
               }

               // An unflagged position is replaced by a plain step of granularity from the
               // reference point. Its slopes are only measured inside (50, 1450) and are 0
               // elsewhere, so the repair stage below can still pick it up.
               if (h5 == 0) {
                   if (peakRange2.end < i2) {
                       m_min_position = ref_point - granularity;
                   } else {
                       m_min_position = ref_point + granularity;
                   }
                   if (m_min_position > 50 && m_min_position < 1450) {
                       kar2 = CurveSearch.leftAngle(int_arr, m_min_position, h3);
                       kar4 = CurveSearch.rightAngle(int_arr, m_min_position, h3);
                   } else {
                       kar2 = 0;
                       kar4 = 0;
                   }

                   if (m_min_position < i2) {
                       max_L2 = m_min_position;
                   } else {
                       max_R2 = m_min_position;
                   }
               }

               PeakCandidate peakInfo2 = new PeakCandidate();

               // Edge adjustment is skipped near the array ends, where the surrounding samples may
               // not exist.
               if (m_min_position > 50 && m_min_position < 1450) {
                   m_min_position = CurveSearch.adjustEdge(m_min_position, minData);
               }

               peakInfo2.start = peakRange2.start;
               peakInfo2.index = m_min_position;
               peakInfo2.leftSlope = kar2;
               peakInfo2.rightSlope = kar4;
               peakInfo2.flag = h5;

               peaks.add(peakInfo2);
               peakRange2 = (PointRange) peak_range_arr.get(peakInfo2.start);
               peakRange2.valid = true;
           }
       }

       // The repair below writes through peaks2.get(unflagged.start), so it relies on each candidate's
       // position in the sorted peaks2 matching its slot number.
       ArrayList peaks2 = new ArrayList(peaks);
       Collections.sort(peaks2, new ListComparator(11));

       // Counts candidates whose edge check failed; only the first such candidate in sorted order
       // is repaired.
       int zeroFlags = 0;
       Iterator it3 = peaks2.iterator();
       while (it3.hasNext()) {
           PeakCandidate item1 = (PeakCandidate) it3.next();
           if (item1.flag == 0) {
               zeroFlags++;
           }
       }

       if (zeroFlags > 0) {
           PeakCandidate unflagged = null;
           Iterator it4 = peaks2.iterator();
           while (it4.hasNext()) {
               PeakCandidate item1 = (PeakCandidate) it4.next();
               if (item1.flag == 0) {
                   unflagged = item1;
                   break;
               }
           }

           // Four scans find flagged candidates in the slots two before, one before, one after and
           // two after the unflagged one; each result stays null if that slot is unflagged or
           // absent.
           PeakCandidate prev2 = null;
           Iterator it5 = peaks2.iterator();
           while (it5.hasNext()) {
               PeakCandidate item = (PeakCandidate) it5.next();
               if (item.flag == 1 && item.start == unflagged.start - 2) {
                   prev2 = item;
                   break;
               }
           }

           PeakCandidate prev1 = null;
           Iterator it6 = peaks2.iterator();
           while (it6.hasNext()) {
               PeakCandidate item = (PeakCandidate) it6.next();
               if (item.flag == 1 && item.start == unflagged.start - 1) {
                   prev1 = item;
                   break;
               }
           }

           PeakCandidate next1 = null;
           Iterator it7 = peaks2.iterator();
           while (it7.hasNext()) {
               PeakCandidate item = (PeakCandidate) it7.next();
               if (item.flag == 1 && item.start == unflagged.start + 1) {
                   next1 = item;
                   break;
               }
           }

           PeakCandidate next2 = null;
           Iterator it8 = peaks2.iterator();
           while (it8.hasNext()) {
               PeakCandidate item = (PeakCandidate) it8.next();
               if (item.flag == 1 && item.start == unflagged.start + 2) {
                   next2 = item;
                   break;
               }
           }

           // 用相邻的有效峰推算无效峰的位置
           if (prev1 != null && next1 != null) {
               // Between two direct neighbours the midpoint is used: prev1 700 and next1 400 give
               // 700 - 150 = 550.
               if (prev1.index < next1.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev1.index + (Math.abs(prev1.index - next1.index) / 2);
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev1.index - (Math.abs(prev1.index - next1.index) / 2);
               }
           } else if (prev1 != null && prev2 != null) {
               // With two flagged candidates on one side, the gap between them is extended once
               // more. For example, prev2 900 and prev1 700 give 700 - 200 = 500, and the branch
               // below mirrors this on the right.
               if (prev1.index > prev2.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev1.index + Math.abs(prev1.index - prev2.index);
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev1.index - Math.abs(prev1.index - prev2.index);
               }
           } else if (next1 != null && next2 != null) {
               if (next1.index < next2.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = next1.index - Math.abs(next1.index - next2.index);
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = next1.index + Math.abs(next1.index - next2.index);
               }
           } else if (prev2 != null && next2 != null) {
               // Across a gap of four slots, a quarter of the span is taken per slot of distance,
               // with integer division applied first. For example, prev2 300 and next2 700, two
               // slots from prev2, give 300 + 100 * 2 = 500; the two branches below use thirds for
               // gaps of three slots.
               if (prev2.index < next2.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev2.index + (Math.abs(prev2.index - next2.index) / 4 * Math.abs(unflagged.start - prev2.start));
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = next2.index + (Math.abs(prev2.index - next2.index) / 4 * Math.abs(unflagged.start - next2.start));
               }
           } else if (prev1 != null && next2 != null) {
               if (prev1.index < next2.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev1.index + (Math.abs(prev1.index - next2.index) / 3 * Math.abs(unflagged.start - prev1.start));
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = next2.index + (Math.abs(prev1.index - next2.index) / 3 * Math.abs(unflagged.start - next2.start));
               }
           } else if (prev2 != null && next1 != null) {
               if (prev2.index < next1.index) {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = prev2.index + (Math.abs(prev2.index - next1.index) / 3 * Math.abs(unflagged.start - prev2.start));
               } else {
                   ((PeakCandidate) peaks2.get(unflagged.start)).index = next1.index + (Math.abs(prev2.index - next1.index) / 3 * Math.abs(unflagged.start - next1.start));
               }
           }
       }

       // p0 is read after the repair, so a repaired slot 0 moves every re-predicted position.
       int p0 = ((PeakCandidate) peaks2.get(0)).index;
       int intervalDelta;
       int perDelta;

       // With one point the single gap is compared with both spacings. Each branch reads tno + 1
       // entries of peaks2, so the chain must have found that many candidates.
       if (tno == 1) {
           int k2 = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);
           int dd = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);

           intervalDelta = k2 - ms_interval;
           perDelta = dd - ms_per;
       } else if (tno == 2) {
           // The first gap measures the interval and the second measures ms_per.
           int k2 = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);
           // interval2
           int dd = Math.abs(((PeakCandidate) peaks2.get(1)).index - ((PeakCandidate) peaks2.get(2)).index);
           intervalDelta = k2 - ms_interval;
           perDelta = dd - ms_per;
       } else if (tno == 3) {
           int k2 = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);
           int dd = Math.abs(((PeakCandidate) peaks2.get(2)).index - ((PeakCandidate) peaks2.get(3)).index) + k2;
           // dd / 2 是间隔1
           k2 = Math.abs(((PeakCandidate) peaks2.get(1)).index - ((PeakCandidate) peaks2.get(2)).index);
           // k2 是间隔2
           intervalDelta = (dd / 2) - ms_interval;
           // The interval is the mean of the two outer gaps; gaps of 210, 150 and 190 give (210 +
           // 190) / 2 = 200. The middle gap gives ms_per.
           perDelta = k2 - ms_per;

           // Large corrections are halved, with integer division toward zero, so 75 becomes 37 and
           // -75 becomes -37.
           if (Math.abs(intervalDelta) > 50) intervalDelta /= 2;
           if (Math.abs(perDelta) > 50) perDelta /= 2;
       } else if (tno == 4) {
           int k2 = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);
           int dd = Math.abs(((PeakCandidate) peaks2.get(3)).index - ((PeakCandidate) peaks2.get(4)).index) + k2;
           // dd / 2 是间隔1
           k2 = Math.abs(((PeakCandidate) peaks2.get(1)).index - ((PeakCandidate) peaks2.get(2)).index);
           int dd2 = Math.abs(((PeakCandidate) peaks2.get(2)).index - ((PeakCandidate) peaks2.get(3)).index);
           k2 = k2 + dd2;
           // k2 / 2 是间隔2
           intervalDelta = (dd / 2) - ms_interval;
           // The interval comes from the outer gaps 0–1 and 3–4, and ms_per from the mean of the
           // inner gaps 1–2 and 2–3. Corrections above 40 in size are halved.
           perDelta = (k2 / 2) - ms_per;

           if (Math.abs(intervalDelta) > 40) intervalDelta /= 2;
           if (Math.abs(perDelta) > 40) perDelta /= 2;
       } else if (tno == 5) {
           int k2 = Math.abs(((PeakCandidate) peaks2.get(0)).index - ((PeakCandidate) peaks2.get(1)).index);
           int dd = Math.abs(((PeakCandidate) peaks2.get(4)).index - ((PeakCandidate) peaks2.get(5)).index) + k2;
           // dd / 2 是间隔1
           k2 = Math.abs(((PeakCandidate) peaks2.get(1)).index - ((PeakCandidate) peaks2.get(2)).index);
           int dd2 = Math.abs(((PeakCandidate) peaks2.get(2)).index - ((PeakCandidate) peaks2.get(3)).index);
           k2 = (k2 + dd2) / 2;
           int l1 = Math.abs(((PeakCandidate) peaks2.get(3)).index - ((PeakCandidate) peaks2.get(4)).index);
           k2 = (k2 + l1) / 2;
           // k2 是间隔2
           intervalDelta = (dd / 2) - ms_interval;
           // ms_per averages gaps 1–2 and 2–3 first and then averages that with gap 3–4, so gap
           // 3–4 weighs half. For example, 150, 160 and 170 give (155 + 170) / 2 = 162;
           // corrections above 30 in size are halved.
           perDelta = k2 - ms_per;

           if (Math.abs(intervalDelta) > 30) intervalDelta /= 2;
           if (Math.abs(perDelta) > 30) perDelta /= 2;
       } else {
           // 其他情况两个间隔值都保持 0
           intervalDelta = 0;
           perDelta = 0;
       }

       // The corrected spacings feed the second prediction of positions below.
       ms_interval = ms_interval + intervalDelta;
       ms_per = ms_per + perDelta;

       // mOption receives the corrected ms_per, the CaliData threshold and the list of
       // re-predicted indices before mOption.a is called on the masked data.
       n mOption = new n(0);
       mOption.b = ms_per;
       mOption.c = bgth;

       // Re-predicts the positions from p0 with the corrected spacings, following the same
       // stepping and range rule as void_da.
       ArrayList pointIndices = new ArrayList();
       mOption.d = pointIndices;

       pointIndices.clear();
       pointIndices.add(Integer.valueOf(p0));
       int m = p0;

       if (proType == 0) {
           int v0 = m - ms_interval;
           pointIndices.add(Integer.valueOf(v0));
           m = v0;
           for (int i = 1; i < tno; i++) {
               if (i < tno - 1) {
                   m -= ms_per;
               } else {
                   m -= ms_interval;
               }
               if (m < 1500 && m > 100) {
                   pointIndices.add(Integer.valueOf(m));
               }
           }
       } else {
           int v0 = m + ms_interval;
           pointIndices.add(Integer.valueOf(v0));
           m = v0;
           for (int i = 1; i < tno; i++) {
               if (i < tno - 1) {
                   m += ms_per;
               } else {
                   m += ms_interval;
               }
               if (m < 1500 && m > 100) {
                   pointIndices.add(Integer.valueOf(m));
               }
           }
       }
       Objects.toString(pointIndices);

       ArrayList<Integer> _int_arr = roundAll(minData);

       pointIndices.toArray(new Integer[pointIndices.size()]);
       // Masking starts 100 samples before the lowest predicted position, or 50 samples for four
       // or five points, when that position is above minThreshold; otherwise it starts at 100. A
       // lowest position of 350 with three points gives 250.
       int min = 0;
       if (((Integer) Collections.min(pointIndices)).intValue() > minThreshold) {
           if (tno == 4 || tno == 5) {
               min = ((Integer) Collections.min(pointIndices)).intValue() - 50;
           } else {
               min = ((Integer) Collections.min(pointIndices)).intValue() - 100;
           }
       } else {
           min = 100;
       }

       int ck;
       ArrayList arr2 = new ArrayList(_int_arr);
       for (int i = 0; i < min; i++) {
           arr2.set(i, Integer.MAX_VALUE);
       }

       // ck is the number of trailing samples to mask, so masking starts 100 samples after the
       // highest position, or 80 for four or five points. With 1500 samples, a highest position of
       // 1100 and three points, samples from 1200 on are masked; other point counts mask the last
       // 80.
       if (tno == 1 || tno == 2 || tno == 3) {
           ck = ((Integer) Collections.max(pointIndices)).intValue() + 100;
           ck = _int_arr.size() - ck;
       } else if (tno == 4) {
           ck = ((Integer) Collections.max(pointIndices)).intValue() + 80;
           ck = _int_arr.size() - ck;
       } else if (tno == 5) {
           ck = ((Integer) Collections.max(pointIndices)).intValue() + 80;
           ck = _int_arr.size() - ck;
       } else {
           ck = 80;
       }

       for (int v3 = _int_arr.size() - ck; v3 < _int_arr.size(); v3++) {
           arr2.set(v3, Integer.MAX_VALUE);
       }

       // computeCurve always leaves the masking start in params.maskStart. calibrate copies it into
       // spacing after the first pass.
       params.maskStart = min;
       // mOption.a runs on the masked, rounded data, and its result is compared index by index
       // with the list read back from mOption.d.
       CurvePoint[] _points = mOption.a(arr2);

       ArrayList test = (ArrayList) mOption.d;
       // Arrays.copyOf copies references, so moving a point in another_baselines also moves the
       // same CurvePoint in _points. The corrections below only run when both lists have the same
       // length.
       CurvePoint[] another_baselines = Arrays.copyOf(_points, test.size());

       if (test.size() == _points.length) {
           for (int x = 0; x < test.size(); x++) {
               int uu, vv;

               // Each predicted position gets a search half-width uu and a tolerance vv: 70 and 50
               // above 1250, 70 and 25 below 200, and 80 and 100 in between.
               if (((Integer) test.get(x)).intValue() > 1250) {
                   uu = 70;
                   vv = 50;
               } else if (((Integer) test.get(x)).intValue() < 200) {
                   uu = 70;
                   vv = 25;
               } else {
                   uu = 80;
                   vv = 100;
               }

               // A point found farther than vv from its prediction is searched again in the window
               // of plus or minus uu around the prediction.
               if (Math.abs(((Integer) test.get(x)).intValue() - _points[x].index) > vv) {
                   int ww = ((Integer) test.get(x)).intValue() - uu;
                   int ff = ((Integer) test.get(x)).intValue() + uu;
                   int yy;

                   ArrayList window = new ArrayList();

                   for (int t = ww; t < ff; t++) {
                       window.add(Integer.valueOf(((Integer) arr2.get(t)).intValue()));
                   }

                   // yy is the offset of the first smallest sample in the window.
                   Integer m0 = (Integer) Collections.min(window);

                   yy = window.indexOf(m0);

                   // A second search runs inside the window, with the prediction passed as the
                   // offset uu, and its first result competes with yy.
                   n windowOption = new n(0);
                   windowOption.b = 10;
                   windowOption.c = 5;

                   ArrayList windowIndices = new ArrayList();

                   windowIndices.add(Integer.valueOf(((Integer) test.get(x)).intValue() - ww));
                   windowOption.d = windowIndices;

                   CurvePoint[] windowPoints = windowOption.a(window);

                   // Below index 800 the later of the two positions wins, and at 800 or above the
                   // earlier one wins; without a search result, the window minimum is used.
                   if (windowPoints.length > 0) {
                       if (((Integer) test.get(x)).intValue() < 800) {
                           if (windowPoints[0].index > yy) {
                               another_baselines[x].index = windowPoints[0].index + ww;
                           } else {
                               another_baselines[x].index = yy + ww;
                           }
                       } else {
                           if (windowPoints[0].index < yy) {
                               another_baselines[x].index = windowPoints[0].index + ww;
                           } else {
                               another_baselines[x].index = yy + ww;
                           }
                       }
                   } else {
                       another_baselines[x].index = yy + ww;
                   }
               }
           }
       }

       // adjustments holds the same CurvePoint objects, so the index changes below act on
       // another_baselines directly.
       CurvePoint[] adjustments = new CurvePoint[another_baselines.length];
       for (int i = 0; i < another_baselines.length; i++) {
           adjustments[i] = another_baselines[i];
           int kaur2 = CurveSearch.leftAngle(arr2, adjustments[i].index, 20);
           int kaur4 = CurveSearch.rightAngle(arr2, adjustments[i].index, 20);
           // When the left slope exceeds the right by more than 12, a line is traced 45 samples to
           // the right and then 55 back to find the dip's walls. For example, index 500, line2 490
           // and line1 530 give dd 30 and an offset of 10, which centres the point at 510;
           // otherwise, if only line1 lies within 40 to the right, the point moves half that
           // distance, to 515.
           if (kaur2 > kaur4 && Math.abs(kaur2 - kaur4) > 12) {
               int line3 = adjustments[i].index;
               int line3_y = ((Integer) arr2.get(line3)).intValue();
               int p_x = adjustments[i].index + 45;
               int p_y = ((Integer) arr2.get(p_x)).intValue();
               int line1 = CurveSearch.nearestIndex(line3, line3_y, p_x, p_y, arr2);
               int line1_y = ((Integer) arr2.get(line1)).intValue();

               int p_x2 = line1 - 55;
               int p_y2 = ((Integer) arr2.get(p_x2)).intValue();
               int line2 = CurveSearch.nearestIndex(line1, line1_y, p_x2, p_y2, arr2);

               int dd = line1 - adjustments[i].index;

               if (adjustments[i].index > line2 && adjustments[i].index < line1 && dd < 40 && adjustments[i].index - line2 < 20) {
                   adjustments[i].index = line2 + ((line1 - line2) / 2);
                   another_baselines[i] = adjustments[i];
               } else if (line1 > adjustments[i].index && dd < 40) {
                   adjustments[i].index = adjustments[i].index + (dd / 2);
                   another_baselines[i] = adjustments[i];
               }
           } else if (kaur4 > kaur2 && Math.abs(kaur4 - kaur2) > 12) {
               int line1 = adjustments[i].index - 45;
               int line1_y = ((Integer) arr2.get(line1)).intValue();
               int p_x = adjustments[i].index;
               int p_y = ((Integer) arr2.get(p_x)).intValue();
               int line2 = CurveSearch.nearestIndex(line1, line1_y, p_x, p_y, arr2);
               int line2_y = ((Integer) arr2.get(line2)).intValue();
               int p_x2 = line2 + 55;
               int p_y2 = ((Integer) arr2.get(p_x2)).intValue();
               int line3 = CurveSearch.nearestIndex(line2, line2_y, p_x2, p_y2, arr2);

               int dd = adjustments[i].index - line2;
               int dd2 = line3 - adjustments[i].index;

               if (adjustments[i].index > line2 && adjustments[i].index < line3 && dd2 < 20 && dd < 40) {
                   adjustments[i].index = line2 + ((line3 - line2) / 2);
                   another_baselines[i] = adjustments[i];
               } else if (adjustments[i].index > line2 && dd < 40) {
                   adjustments[i].index = adjustments[i].index - (dd / 2);
                   another_baselines[i] = adjustments[i];
               }
           }
       }

       ArrayList int_arr2 = roundAll(minData);

       // Final refinement on freshly rounded data, guided by the sorted candidates. The result
       // must hold pointCount + 1 points: the baseline first and the peaks after it.
       CurvePoint[] refinedBaselines = CurveSearch.refinePoints(int_arr2, another_baselines, peaks2);

       this.baseline = refinedBaselines[0].index;

       points.clear();
       for (int i = 0; i < pointCount; i++) {
           CurvePoint currentPoint = refinedBaselines[i + 1];
           points.add(Integer.valueOf(currentPoint.index));
       }
   }

   public final void calibrate(CaliModel model, CaliData caliData, ArrayList inputArray) {
       int n;
       // Only ProType values 0, 1 and 5 are kept; anything else becomes -1, which squaredCurve and
       // adjustedCurve leave unchanged.
       switch (caliData.getProType()) {
           case 0:
               curveType = 0;
               break;
           case 1:
               curveType = 1;
               break;
           case 5:
               curveType = 5;
               break;
           default:
               curveType = -1;
               break;
       }
       n = caliData.getTNo();
       pointCount = n;

       // The minimum and maximum indices from the model act as minThreshold and maxThreshold in
       // both computeCurve passes and as the clamping limits for bounds.
       int p0 = model.getMinIndex();
       int p6 = model.getMaxIndex();

       List arrr = model.getBaseCurve();
       List coefs_array = model.getLevelCoefficients();

       ArrayList r = new ArrayList();

       // Every input element must be an Integer; r holds the same samples as floats and is the
       // unflattened signal used from here on.
       for (Object obj : inputArray) {
           r.add(Float.valueOf(((float) ((Integer) obj).intValue()) * 1.0f));
       }

       rawValues.addAll(r);

       CurveLevels processor = this.params;
       // Pattern "#0" with RoundingMode.DOWN truncates toward zero, and 3000 is added. For
       // example, a sample of 3120.0 over a base of 100.4 gives 3019.6, which becomes 3019 and
       // then 6019.0. Only the first arrr.size() samples are used, so r must be at least that
       // long.
       DecimalFormat df = new DecimalFormat("#0");
       df.setRoundingMode(RoundingMode.DOWN);

       ArrayList baselineAdjusted = new ArrayList();
       for (int i = 0; i < arrr.size(); i++) {
           String dStr = df.format(((Float) r.get(i)).floatValue() - ((Float) arrr.get(i)).floatValue());
           int code = (Integer.parseInt(dStr) + 3000) * 1;
           float shiftedValue = code * 1.0f;
           baselineAdjusted.add(Float.valueOf(shiftedValue));
       }

       // First pass, which fills baseline, points and params.maskStart.
       computeCurve(caliData, baselineAdjusted, p0, p6);

       // Taken before the second computeCurve call overwrites params.maskStart.
       this.spacing = processor.maskStart;
       // peakRaw is the points list itself, so the second computeCurve call, which clears and
       // refills points, changes peakRaw as well.
       ArrayList peakRaw = points;
       Objects.toString(peakRaw);

       CurveAnalyzer curveAnalyzer = new CurveAnalyzer(n, baseline, peakRaw, r);
       Objects.toString(curveAnalyzer.keyPoints);

       ArrayList<Integer> peaks = new ArrayList<>(curveAnalyzer.peakIndices);
       int point1 = ((Integer) h_2.h(1, peaks)).intValue();
       int maxPeak = curveAnalyzer.center;

       // The step below only runs when the analyzer's center lies before point1. For each peak,
       // bounds 2i+1 and 2i+2 that cross (left value greater than right) are merged into one
       // value.
       if (maxPeak < point1) {
           for (int i = 0; i < peaks.size(); i++) {
               int key_i1 = i * 2 + 1;
               int key_i2 = key_i1 + 1;

               ArrayList keyPoints = curveAnalyzer.keyPoints;
               int val1 = ((Integer) keyPoints.get(key_i1)).intValue();
               int val2 = ((Integer) keyPoints.get(key_i2)).intValue();

               if (val1 <= val2)
                   continue;

               int peak_i1;
               int peak_i2;

               if (i == 0) {
                   peak_i1 = maxPeak;
                   peak_i2 = peaks.get(i).intValue();
               } else {
                   peak_i1 = peaks.get(i - 1).intValue();
                   peak_i2 = peaks.get(i).intValue();
               }

               // delta1 is how far peak_i1's right bound exceeds its left bound, and delta2 is the
               // same for peak_i2. The peak whose bounds are more lopsided keeps its bound and
               // gives it to the other, and the read at 2i+3 needs keyPoints to extend that far.
               int val3 = ((Integer) keyPoints.get(key_i1)).intValue() - peak_i1;
               int val4 = peak_i1 - ((Integer) keyPoints.get(key_i1 - 1)).intValue();
               int delta1 = val3 - val4;

               int next_key_i1 = (i + 1) * 2;
               int next_val1 = ((Integer) keyPoints.get(next_key_i1)).intValue();
               int next_val2 = ((Integer) keyPoints.get(next_key_i1 + 1)).intValue();

               int delta2 = peak_i2 - next_val1 - (next_val2 - peak_i2);

               if (delta1 > delta2) {
                   keyPoints.set(key_i1, keyPoints.get(key_i2));
               } else {
                   keyPoints.set(key_i2, keyPoints.get(key_i1));
               }
           }
       }

       valleys = curveAnalyzer.keyPoints;
       Objects.toString(valleys);

       ArrayList<Integer> currentPeaks = new ArrayList<>();
       currentPeaks.add(Integer.valueOf(baseline));
       currentPeaks.addAll(peakRaw);

       // First flattening uses the analyzer's bounds; its output only guides findSegmentBounds.
       ArrayList candidatePeaks = processor.flatten(p0, p6, currentPeaks, valleys, r);

       ArrayList<Integer> startAndTop = new ArrayList<>(valleys);
       int baseline_point = currentPeaks.get(0).intValue();
       ArrayList<Integer> peakCandidates = new ArrayList<>();
       for (int i = 1; i < currentPeaks.size(); i++) {
           peakCandidates.add(currentPeaks.get(i));
       }
       new ArrayList();
       valleys = new ArrayList();
       // valleys is replaced by bounds recomputed from the first flattening, which then drive the
       // second flattening.
       valleys = CurveAnalyzer.findSegmentBounds(p0, p6, startAndTop, candidatePeaks, baseline_point, peakCandidates);
       Objects.toString(valleys);

       List<Integer> valleysList = valleys;
       // candidatePoints is the flattened curve, and the second computeCurve pass runs on it
       // instead of the offset data.
       ArrayList<Float> candidatePoints = processor.flatten(p0, p6, currentPeaks, valleysList, r);
       computeCurve(caliData, candidatePoints, p0, p6);

       // currentPeaks is rebuilt after the second pass, so it holds the new baseline and, through
       // peakRaw, the new peaks.
       currentPeaks.clear();
       currentPeaks.add(baseline);
       currentPeaks.addAll(peakRaw);
       Objects.toString(peakRaw);

       List<Integer> valleysList2 = valleys;
       if (valleysList2.size() == 2 * (pointCount + 1)) {

           ArrayList<Integer> struct_k = new ArrayList<>();
           for (int i = 0; i < currentPeaks.size(); i++) {

               int valley_start = valleysList2.get(i * 2).intValue();
               int valley_end = valleysList2.get(i * 2 + 1).intValue();

               // The shoulder height averages the samples 30 outside each bound, so each bound
               // must sit at least 30 samples inside the flattened curve.
               float avg_height = (candidatePoints.get(valley_start - 30).floatValue()
                       + candidatePoints.get(valley_end + 30).floatValue()) / 2.0f;
               float peaks_height = candidatePoints.get(currentPeaks.get(i).intValue()).floatValue();

               float angle1_point = candidatePoints.get(currentPeaks.get(i).intValue()).floatValue();
               float angle1_point1 = candidatePoints.get(valleysList2.get(i * 2).intValue() + 10).floatValue();
               float angle1_point2 = candidatePoints.get(currentPeaks.get(i).intValue()).floatValue();
               // Angle at the peak between its own sample and the sample 10 past the left bound;
               // the next one is measured against the right bound.
               double peak_angle_start = CurveSearch.angleBetween(
                       (float) currentPeaks.get(i).intValue(),
                       angle1_point, valleysList2.get(i * 2).intValue() + 10,
                       angle1_point1, valleysList2.get(i * 2).intValue() + 10,
                       angle1_point2);

               float angle2_point = candidatePoints.get(currentPeaks.get(i).intValue()).floatValue();
               float angle2_point1 = candidatePoints.get(valleysList2.get(i * 2 + 1).intValue()).floatValue();
               float angle2_point2 = candidatePoints.get(currentPeaks.get(i).intValue()).floatValue();
               double peak_angle_end = CurveSearch.angleBetween(
                       (float) currentPeaks.get(i).intValue(),
                       angle2_point, valleysList2.get(i * 2 + 1).intValue(),
                       angle2_point1, valleysList2.get(i * 2 + 1).intValue(),
                       angle2_point2);

               // A peak is kept only when both angles are at least 45 degrees and it stands at
               // least 150 away from the shoulder height. Otherwise it is replaced by the lowest
               // point between its bounds, and a result of 0 falls back to the original peak.
               if (i == 0) {
                   if (pointCount != 4 && pointCount != 5 && !(peak_angle_start < 45.0d) && !(peak_angle_end < 45.0d)
                           && !(Math.abs(avg_height - peaks_height) < 150.0f)) {
                       struct_k.add(Integer.valueOf(currentPeaks.get(i).intValue()));
                   } else {
                       new ArrayList();
                       struct_k.add(Integer.valueOf(CurveSearch.findMinIndex(candidatePoints, valley_start, valley_end)));
                       if (struct_k.get(struct_k.size() - 1).intValue() == 0) {
                           struct_k.set(struct_k.size() - 1, Integer.valueOf(currentPeaks.get(i).intValue()));
                       }
                   }
               } else if (i == 1 || i == 2 || i == 3) {
                   // The same rule applies to peaks 1 to 3 with no point-count exception; for the
                   // baseline, four- or five-point curves always take the minimum.
                   if (!(peak_angle_start < 45.0d) && !(peak_angle_end < 45.0d)
                           && !(Math.abs(avg_height - peaks_height) < 150.0f)) {
                       struct_k.add(Integer.valueOf(currentPeaks.get(i).intValue()));
                   } else {
                       new ArrayList();
                       struct_k.add(Integer.valueOf(CurveSearch.findMinIndex(candidatePoints, valley_start, valley_end)));
                       if (struct_k.get(struct_k.size() - 1).intValue() == 0) {
                           struct_k.set(struct_k.size() - 1, Integer.valueOf(currentPeaks.get(i).intValue()));
                       }
                   }
               } else if (i == 4 || i == 5) {
                   // For peaks 4 and 5, four- or five-point curves always take the minimum between
                   // bounds. For any other count, the same angle and height rule decides.
                   if ((pointCount == 4 || pointCount == 5) || (peak_angle_start < 45.0d)
                           || (peak_angle_end < 45.0d)
                           || Math.abs(avg_height - peaks_height) < 150.0f) {
                       struct_k.add(Integer.valueOf(CurveSearch.findMinIndex(candidatePoints,
                               valleysList2.get(i * 2).intValue(), valleysList2.get(i * 2 + 1).intValue())));
                       if (struct_k.get(struct_k.size() - 1).intValue() == 0) {
                           struct_k.set(struct_k.size() - 1, Integer.valueOf(currentPeaks.get(i).intValue()));
                       }
                   } else {
                       struct_k.add(Integer.valueOf(currentPeaks.get(i).intValue()));
                   }
               }
           }

           // Entries past index 5 are never added, so more than six points makes the sizes differ
           // and the unrefined positions are kept.
           if (struct_k.size() != currentPeaks.size()) {
               struct_k = new ArrayList<>(currentPeaks);
           }
           currentPeaks = struct_k;
       }

       // Writing through peakRaw also updates points, so both hold the final peaks.
       baseline = currentPeaks.get(0).intValue();
       peakRaw.clear();
       for (int i = 0; i < pointCount; i++) {
           peakRaw.add(Integer.valueOf(currentPeaks.get(i + 1).intValue()));
       }
       Objects.toString(peakRaw);

       threshold = CurveLevels.levelAt(r, baseline);
       sourceRatios = CurveLevels.levelsAt(r, peakRaw);
       slope = CurveLevels.levelAt(candidatePoints, baseline);
       curveRatios = CurveLevels.levelsAt(candidatePoints, peakRaw);

       // The analyzer on the unflattened samples supplies the bounds, series and key points used
       // by both ratio methods below.
       CurveAnalyzer curveAnalyzer2 = new CurveAnalyzer(pointCount, baseline, threshold, peakRaw, sourceRatios, r);
       ArrayList<Float> ratiosA = new ArrayList<>();
       for (int i = 0; i < curveAnalyzer2.boundaries.size(); i++) {
           float baselineAt = ((Float) curveAnalyzer2.baselineSeries.get(i)).floatValue();
           int byMulti = 1;
           float yAt = baselineAt / (float) byMulti;
           float y0 = (float) curveAnalyzer2.offset;
           float yBase = (float) curveAnalyzer2.baseline / (float) byMulti;

           // Height ratio of a segment: baseline-series value minus boundary, over analyzer
           // baseline minus offset. For example, (500 - 300) / (800 - 400) = 0.5; byMulti is 1, so
           // no scaling applies.
           float rawRatio = (yAt - ((Float) curveAnalyzer2.boundaries.get(i)).floatValue()) / (yBase - y0);

           // 负值取末位数字乘 0.001
           if (rawRatio < 0.0f) {
               // String.valueOf gives forms such as "-0.25", which yields 5 and so 0.005, or
               // "-1.0", which ends in 0 and yields 0.001. A last character that is not a digit
               // makes parseInt throw, which also yields 0.001.
               try {
                   String str = String.valueOf(rawRatio);
                   String end_s = str.substring(str.length() - 1);
                   ratiosA.add(Float.valueOf(!Objects.equals(end_s, "0") && !Objects.equals(end_s, "")
                           ? Integer.parseInt(end_s) * 0.001f : 0.001f));
               } catch (Exception e) {
                   ratiosA.add(Float.valueOf(0.001f));
               }
           } else {
               ratiosA.add(Float.valueOf(rawRatio));
           }
       }

       adjustedOne = applyCoefficients(processor, coefs_array, ratiosA);

       ArrayList<Float> ratiosB = new ArrayList<>();
       // English symbols keep the decimal point a '.', so Float.parseFloat can read the text back.
       // DOWN truncates to three places, for example 12.3459 becomes 12.345.
       DecimalFormat decimalFormat = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
       decimalFormat.setRoundingMode(RoundingMode.DOWN);
       float ql_test = 0.001f;
       // Walks keyPoints two at a time, reading i and i + 1, so the list needs an even length.
       int i = 0;
       while (true) {
           if (i >= curveAnalyzer2.keyPoints.size()) {
               break;
           }
           int p2 = ((Integer) curveAnalyzer2.keyPoints.get(i)).intValue();
           int p1 = ((Integer) curveAnalyzer2.keyPoints.get(i + 1)).intValue();
           // Equal bounds are widened by mirroring the known bound around the center, or around
           // the matching peak. For example, center 500 with both bounds at 520 gives [480, 520];
           // each side is then held inside p0 and p6.
           if (p2 == p1) {
               if (i == 0) {
                   if (p2 > curveAnalyzer2.center) {
                       p2 = curveAnalyzer2.center - (p1 - curveAnalyzer2.center);
                   } else {
                       p1 = curveAnalyzer2.center + (curveAnalyzer2.center - p2);
                   }
                   if (p2 < p0) {
                       p2 = curveAnalyzer2.center < p0 ? curveAnalyzer2.center - 10 : p0;
                   }
                   if (p1 > p6) {
                       p1 = curveAnalyzer2.center > p6 ? curveAnalyzer2.center + 10 : p6;
                   }
               } else {
                   // Pair i (i at least 2) belongs to peak i / 2 - 1, so the pair at 2 uses peak
                   // 0.
                   int hh = (i / 2) - 1;
                   int refP0 = ((Integer) curveAnalyzer2.peakIndices.get(hh)).intValue();
                   if (p2 > refP0) {
                       p2 = refP0 - (p1 - refP0);
                   } else {
                       p1 = refP0 + (refP0 - p2);
                   }
                   if (p2 < p0) {
                       p2 = refP0 < p0 ? refP0 - 10 : p0;
                   }
                   if (p1 > p6) {
                       p1 = refP0 > p6 ? refP0 + 10 : p6;
                   }
               }
           }

           // 两端点连线与曲线之间的面积
           float ys = ((Float) curveAnalyzer2.samples.get(p2)).floatValue();
           float ye = ((Float) curveAnalyzer2.samples.get(p1)).floatValue();
           // k2 and b2 describe the chord from (p2, ys) to (p1, ye), since b2 reduces to ys - k2 *
           // p2. The sum adds the chord's height above each sample from p2 up to p1 - 1.
           double dy = ye - (double) ys;
           double dx = p1 - (double) p2;
           double k2 = dy / dx;
           double b2 = (ys * dx - dy * p2) / dx;
           double sum_ = 0.0d;
           // An index outside the samples throws, and that sample is skipped instead of ending the
           // loop.
           for (int x3 = p2; x3 < p1; x3++) {
               try {
                   sum_ += (k2 * x3) + b2 - ((Float) curveAnalyzer2.samples.get(x3)).floatValue();
               } catch (Exception e2) {
               }
           }
           // A sum that truncates to zero is replaced so that ql_test, which later divides every
           // depth, is not 0.
           if (Math.abs(sum_) < 0.001d) {
               sum_ = 0.01d;
           }
           // The first pair, the baseline segment, supplies the divisor; each later pair's area
           // goes into ratiosB.
           if (i == 0) {
               ql_test = Float.parseFloat(decimalFormat.format(sum_));
           } else {
               ratiosB.add(Float.valueOf(Float.parseFloat(decimalFormat.format(sum_))));
           }
           i += 2;
       }

       ArrayList<Float> temp_depth = new ArrayList<>();
       for (int i2 = 0; i2 < ratiosB.size(); i2++) {
           // Each segment's area is divided by the baseline area, and a negative ratio is mapped
           // to a small positive value as in ratiosA.
           float yy_re = ratiosB.get(i2).floatValue() / ql_test;
           float real = yy_re;
           if (real < 0.0f) {
               try {
                   String str2 = String.valueOf(real);
                   String end_s2 = str2.substring(str2.length() - 1);
                   real = (Objects.equals(end_s2, "0") || Objects.equals(end_s2, "")) ? 0.001f
                           : Integer.parseInt(end_s2) * 0.001f;
               } catch (Exception e3) {
                   real = 0.001f;
               }
           }
           temp_depth.add(Float.valueOf(real));
       }

       ArrayList ratiosC = new ArrayList();
       // ratiosC averages the height ratio and the area ratio whenever either is below 1, so 0.8
       // and 1.2 give 1.0. When both are at least 1, the height ratio is kept, and lists of
       // different length fall back to ratiosA.
       if (ratiosA.size() == temp_depth.size()) {
           for (int i4 = 0; i4 < ratiosA.size(); i4++) {
               if (ratiosA.get(i4).floatValue() < 1.0f && temp_depth.get(i4).floatValue() >= 1.0f) {
                   ratiosC.add(Float.valueOf((ratiosA.get(i4).floatValue() + temp_depth.get(i4).floatValue()) / 2.0f));
               } else if (ratiosA.get(i4).floatValue() >= 1.0f && temp_depth.get(i4).floatValue() < 1.0f) {
                   ratiosC.add(Float.valueOf((ratiosA.get(i4).floatValue() + temp_depth.get(i4).floatValue()) / 2.0f));
               } else if (ratiosA.get(i4).floatValue() < 1.0f && temp_depth.get(i4).floatValue() < 1.0f) {
                   ratiosC.add(Float.valueOf((ratiosA.get(i4).floatValue() + temp_depth.get(i4).floatValue()) / 2.0f));
               } else {
                   ratiosC.add(Float.valueOf(ratiosA.get(i4).floatValue()));
               }
           }
       } else {
           ratiosC = ratiosA;
       }

       ArrayList ratiosAdj = applyCoefficients(processor, coefs_array, ratiosC);

       ArrayList ratiosFinal = new ArrayList();
       // When the height ratio is below 1, the average is also scaled by (2 - ratio): 0.8 and 1.2
       // give 1.0 * 1.2 = 1.2. When both are at least 1, they are averaged only if within 0.6 of
       // each other, so 1.5 and 1.9 give 1.7 while 1.2 and 2.0 keep 1.2.
       if (ratiosA.size() == temp_depth.size()) {
           for (int i5 = 0; i5 < ratiosA.size(); i5++) {
               if (ratiosA.get(i5).floatValue() < 1.0f && temp_depth.get(i5).floatValue() >= 1.0f) {
                   ratiosFinal.add(Float.valueOf(((temp_depth.get(i5).floatValue() + ratiosA.get(i5).floatValue()) / 2.0f) * (2.0f - ratiosA.get(i5).floatValue())));
               } else if (ratiosA.get(i5).floatValue() >= 1.0f && temp_depth.get(i5).floatValue() < 1.0f) {
                   ratiosFinal.add(Float.valueOf((ratiosA.get(i5).floatValue() + temp_depth.get(i5).floatValue()) / 2.0f));
               } else if (ratiosA.get(i5).floatValue() < 1.0f && temp_depth.get(i5).floatValue() < 1.0f) {
                   ratiosFinal.add(Float.valueOf(((temp_depth.get(i5).floatValue() + ratiosA.get(i5).floatValue()) / 2.0f) * (2.0f - ratiosA.get(i5).floatValue())));
               } else if (Math.abs(ratiosA.get(i5).floatValue() - temp_depth.get(i5).floatValue()) < 0.6d) {
                   ratiosFinal.add(Float.valueOf((temp_depth.get(i5).floatValue() + ratiosA.get(i5).floatValue()) / 2.0f));
               } else {
                   ratiosFinal.add(Float.valueOf(ratiosA.get(i5).floatValue()));
               }
           }
       } else {
           ratiosFinal = ratiosA;
       }

       ArrayList ratiosFinalAdj = applyCoefficients(processor, coefs_array, ratiosFinal);

       // Reads pointCount entries from both adjusted lists, which throws if either is shorter.
       averaged = new ArrayList();
       for (int i6 = 0; i6 < pointCount; i6++) {
           averaged.add(Float.valueOf((((Float) ratiosFinalAdj.get(i6)).floatValue() + ((Float) ratiosAdj.get(i6)).floatValue()) / 2.0f));
       }

       // Analyzer on the flattened curve; computeSegmentRatios combines it with the unflattened
       // key points and the base values and lists from CaliData.
       CurveAnalyzer candidateAnalyzer = new CurveAnalyzer(pointCount, baseline, slope, peakRaw, curveRatios, candidatePoints);
       residuals = candidateAnalyzer.baselineSeries;
       ArrayList ratios = candidateAnalyzer.computeSegmentRatios(curveType, pointCount, p0, p6, curveAnalyzer2.keyPoints,
               caliData.getLowBaseValue(), caliData.getBaseValue(), caliData.getNBaseValue(),
               caliData.getLowList(), caliData.getCoefList(), caliData.getNList());

       corrected = applyCoefficients(processor, coefs_array, ratios);

       ArrayList<Float> squaredRatios = new ArrayList<>(corrected);
       // All three recognised types square every ratio above 0.1, for example 0.5 gives 0.25 and
       // 1.2 gives 1.44. Values at or below 0.1, and curve type -1, keep corrected's values.
       if (curveType == 1) {
           for (int j = 0; j < squaredRatios.size(); j++) {
               if (squaredRatios.get(j).floatValue() > 0.1d) {
                   squaredRatios.set(j, Float.valueOf((float) Math.pow(squaredRatios.get(j).floatValue(), 2.0d)));
               }
           }
       } else if (curveType == 0) {
           for (int j = 0; j < squaredRatios.size(); j++) {
               if (squaredRatios.get(j).floatValue() > 0.1d) {
                   squaredRatios.set(j, Float.valueOf((float) Math.pow(squaredRatios.get(j).floatValue(), 2.0d)));
               }
           }
       } else if (curveType == 5) {
           for (int j = 0; j < squaredRatios.size(); j++) {
               if (squaredRatios.get(j).floatValue() > 0.1d) {
                   squaredRatios.set(j, Float.valueOf((float) Math.pow(squaredRatios.get(j).floatValue(), 2.0d)));
               }
           }
       }
       squaredCurve = squaredRatios;

       ArrayList<Float> adjustedRatios = new ArrayList<>(corrected);
       // Fixed nudges apply to type 1 only: with three points, values in (0.8, 1.0) lose 0.05.
       // With four, values in (1.0, 1.5) gain 0.1 and values in (0.8, 1.0) lose 0.05, and with
       // five, values in [0.99, 1.5) gain 0.05.
       if (curveType == 1 && pointCount == 3) {
           for (int j = 0; j < adjustedRatios.size(); j++) {
               if (adjustedRatios.get(j).floatValue() > 0.8d && adjustedRatios.get(j).floatValue() < 1.0d) {
                   adjustedRatios.set(j, Float.valueOf(adjustedRatios.get(j).floatValue() - 0.05f));
               }
           }
       } else if (curveType == 1 && pointCount == 4) {
           for (int j = 0; j < adjustedRatios.size(); j++) {
               if (adjustedRatios.get(j).floatValue() > 1.0d && adjustedRatios.get(j).floatValue() < 1.5d) {
                   adjustedRatios.set(j, Float.valueOf(adjustedRatios.get(j).floatValue() + 0.1f));
               } else if (adjustedRatios.get(j).floatValue() > 0.8d && adjustedRatios.get(j).floatValue() < 1.0d) {
                   adjustedRatios.set(j, Float.valueOf(adjustedRatios.get(j).floatValue() - 0.05f));
               }
           }
       } else if (curveType == 1 && pointCount == 5) {
           for (int j = 0; j < adjustedRatios.size(); j++) {
               if (adjustedRatios.get(j).floatValue() >= 0.99d && adjustedRatios.get(j).floatValue() < 1.5d) {
                   adjustedRatios.set(j, Float.valueOf(adjustedRatios.get(j).floatValue() + 0.05f));
               }
           }
       }
       adjustedCurve = adjustedRatios;

       Objects.toString(corrected);
       Objects.toString(adjustedOne);
       Objects.toString(squaredCurve);
       Objects.toString(adjustedCurve);
       Objects.toString(averaged);

       // Only adjustedOne and corrected are checked; a count other than pointCount raises the
       // exception with a localized message.
       if (adjustedOne.size() != pointCount || corrected.size() != pointCount) {
           throw new CalibrationException(AppUtils.getStringSafe(R.string.insert_other_error));
       }
   }

   /**
    * Scales each ratio by a coefficient from the first entry matching curveType, pointCount and
    * the range min <= value < max. The ratio at list position i uses coefficient i + 1, so the
    * first ratio uses coefficient1 and ratios after the fifth are not scaled. A null or blank
    * coefficient leaves the value unchanged, and a non-numeric one makes Float.parseFloat throw.
    */
   public final ArrayList applyCoefficients(CurveLevels detector, List coefs, ArrayList ratios) {
       ArrayList corrected = new ArrayList();
       for (int i = 0; i < ratios.size(); i++) {
           float oneCorrectedVB = ((Float) ratios.get(i)).floatValue();
           jsonLevelCdis matchedCoef = null;
           if (coefs != null) {
               for (Object obj : coefs) {
                   jsonLevelCdis coef = (jsonLevelCdis) obj;
                   if (coef.getProType() == curveType && coef.getTNo() == pointCount) {
                       if (oneCorrectedVB >= coef.getMinValue() && oneCorrectedVB < coef.getMaxValue()) {
                           matchedCoef = coef;
                           break;
                       }
                   }
               }
           }
           if (matchedCoef != null) {
               int idx = i + 1;
               if (idx != 0) {
                   if (idx != 1) {
                       if (idx != 2) {
                           if (idx != 3) {
                               if (idx != 4) {
                                   if (idx == 5 && matchedCoef.getCoefficient5() != null && !"".equals(matchedCoef.getCoefficient5().trim())) {
                                       oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient5().trim());
                                   }
                               } else if (matchedCoef.getCoefficient4() != null && !"".equals(matchedCoef.getCoefficient4().trim())) {
                                   oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient4().trim());
                               }
                           } else if (matchedCoef.getCoefficient3() != null && !"".equals(matchedCoef.getCoefficient3().trim())) {
                               oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient3().trim());
                           }
                       } else if (matchedCoef.getCoefficient2() != null && !"".equals(matchedCoef.getCoefficient2().trim())) {
                           oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient2().trim());
                       }
                   } else if (matchedCoef.getCoefficient1() != null && !"".equals(matchedCoef.getCoefficient1().trim())) {
                       oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient1().trim());
                   }
               } else if (matchedCoef.getCoefficient0() != null && !"".equals(matchedCoef.getCoefficient0().trim())) {
                   oneCorrectedVB *= Float.parseFloat(matchedCoef.getCoefficient0().trim());
               }
           }
           // Values at or below 0.0025 are multiplied by 10, so 0.002 becomes 0.02 while 0.005
           // stays. Negative values also meet both tests, so -0.3 becomes -3.0.
           if (oneCorrectedVB < 0.01d && oneCorrectedVB * 10.0f <= 0.025d) {
               oneCorrectedVB *= 10.0f;
           }
           // Exact zeros become 0.001, so the result holds no zero entries.
           if (oneCorrectedVB == 0.0f) {
               oneCorrectedVB = 0.001f;
           }
           corrected.add(Float.valueOf(oneCorrectedVB));
       }
       return corrected;
   }
}
