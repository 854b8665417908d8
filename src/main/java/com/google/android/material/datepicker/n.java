package com.google.android.material.datepicker;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

import app.curve.CurvePoint;

import com.mz.ssreader.ui.check.OptionsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Two roles in one class. Built with (kind) it finds the valley near each expected position of a
 * strip curve: b is the spacing of the positions, c the least depth of a valley, d the expected
 * positions. Built with (mode, tId, productName) it is the factory of the options screen's view
 * model.
 */
public final class n implements y0_2 {
    public int b;
    public int c;
    public List d;

    private final int mode;
    private final int tId;
    private final String productName;

    public n(int kind) {
        this.mode = 0;
        this.tId = 0;
        this.productName = null;
    }

    public n(int mode, int tId, String productName) {
        this.mode = mode;
        this.tId = tId;
        this.productName = productName;
    }

    @Override
    public v0_2 d(Class modelClass) {
        return new OptionsViewModel(mode, tId, productName);
    }

    /**
     * For each expected position, the lowest sample within half the spacing on either side. It
     * counts only when it lies inside that window, not on its edge, and at least c below the lower
     * window edge; masked samples (Integer.MAX_VALUE) never count. Positions without such a valley
     * are left out, so the result may be shorter than d.
     */
    public final CurvePoint[] a(ArrayList<Integer> data) {
        ArrayList<CurvePoint> found = new ArrayList<>();
        int half = Math.max(b / 2, 1);
        int last = data.size() - 1;
        for (Object position : d) {
            int expected = (Integer) position;
            int from = Math.max(0, expected - half);
            int to = Math.min(last, expected + half);
            int minIndex = -1;
            int minValue = Integer.MAX_VALUE;
            for (int i = from; i <= to; i++) {
                int value = data.get(i);
                if (value < minValue) {
                    minValue = value;
                    minIndex = i;
                }
            }
            if (minIndex <= from || minIndex >= to) {
                continue;
            }
            long edge = Math.min(data.get(from), data.get(to));
            if (edge - minValue < c) {
                continue;
            }
            found.add(new CurvePoint(minIndex, minValue));
        }
        return found.toArray(new CurvePoint[0]);
    }
}
