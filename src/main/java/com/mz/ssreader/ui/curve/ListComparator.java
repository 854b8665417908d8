/*
 * One comparator shared by many sort sites: kind, fixed at construction, picks which element type
 * the two arguments are cast to and which field orders them. Passing elements that don't match the
 * kind throws ClassCastException at the cast.
 */
package com.mz.ssreader.ui.curve;

import app.curve.CurvePoint;
import app.curve.PeakCandidate;
import app.model.ProductGroup;
import app.model.ProductRow;

import com.huawei.hms.network.embedded.x6_2;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.ui.rlu.RluChartActivity;

import java.util.Comparator;
import java.util.Map;

public final class ListComparator implements Comparator {

   public final int kind;

   public ListComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      // Kinds 0 to 10 have their own case; any other value, negatives included, falls to the
      // PeakCandidate ordering by start.
      switch (kind) {
         case 0:
            ProductRow productRow1 = (ProductRow) o1;
            ProductRow productRow2 = (ProductRow) o2;
            int result = Integer.compare(productRow1.tid, productRow2.tid);
            return result;
         case 1:
            ProductGroup group1 = (ProductGroup) o1;
            ProductGroup group2 = (ProductGroup) o2;
            // The arguments are swapped, so groups sort newest first: a latestUpdate of 500 comes
            // before 300.
            long ret = Long.compare(group2.latestUpdate, group1.latestUpdate);
            return (int) ret;
         case 2:
            CaliData caliData1 = (CaliData) o1;
            CaliData caliData2 = (CaliData) o2;
            int result2 = Integer.compare(caliData1.getTNo(), caliData2.getTNo());
            return result2;
         case 3:
            return ((String) o1).compareTo((String) o2);
         case 4:
            String start1 = (String) o1;
            String start2 = (String) o2;
            return x6_2.a(start1, start2);
         case 5:
            byte[] bytes1 = (byte[]) o1;
            byte[] bytes2 = (byte[]) o2;
            // Shorter arrays sort first whatever their contents; arrays of equal length compare
            // bytewise as signed values, so {1, -2} sorts before {1, 3} because -2 - 3 is
            // negative.
            if (bytes1.length == bytes2.length) {
               for (int i = 0; i < bytes1.length; i++) {
                  if (bytes1[i] != bytes2[i]) {
                     return bytes1[i] - bytes2[i];
                  }
               }
               return 0;
            } else {
               return bytes1.length - bytes2.length;
            }
         case 6:
            // Ascending by float field d, using Float.compare so NaN and -0.0 get a total order.
            c3.g_2 f1 = (c3.g_2) o1;
            c3.g_2 f2 = (c3.g_2) o2;
            return Float.compare(f1.d, f2.d);
         case 7:
            // Kinds 7 and 8 order map entries ascending by value only; keys are ignored, so
            // entries with equal values compare as 0.
            Map.Entry<Integer, Double> maxI2VEntry = (Map.Entry<Integer, Double>) o1;
            Map.Entry<Integer, Double> maxV2IEntry = (Map.Entry<Integer, Double>) o2;
            return Double.compare((maxI2VEntry.getValue()), (maxV2IEntry.getValue()));
         case 8:
            Map.Entry<Double, Double> minI2VEntry = (Map.Entry<Double, Double>) o1;
            Map.Entry<Double, Double> minV2IEntry = (Map.Entry<Double, Double>) o2;
            return Double.compare((minI2VEntry.getValue()), (minV2IEntry.getValue()));
         case 9:
            CurvePoint curve1 = (CurvePoint) o1;
            CurvePoint curve2 = (CurvePoint) o2;
            // The reversed operands give descending distance, largest first.
            return Float.compare(curve2.distance, curve1.distance);
         case 10:
            CurvePoint point1 = (CurvePoint) o1;
            CurvePoint point2 = (CurvePoint) o2;
            return Integer.compare(point1.data, point2.data);
         default:
            PeakCandidate condition = (PeakCandidate) o1;
            PeakCandidate condition2 = (PeakCandidate) o2;
            return Integer.compare(condition.start, condition2.start);
      }
   }
}
