/*
 * Draws the MeasureResult passed in the intent extra "extra_result" as a two-set line chart. One
 * set plots every raw sample against its index, and a "C/T" set plots the point at cLoc plus the
 * first tCount points from tLocs. The C/T points are also pre-set as the chart's highlights, and
 * tap and drag highlighting are turned off. Both axes start at 0. The x axis ends at the sample
 * count and the y axis at the largest sample plus 1000. With no extra, initData returns before
 * touching the chart.
 */
package com.mz.ssreader.ui.rlu;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.d_2;

import app.base.BaseActivity;

import b3.a_2;
import b3.g_2;

import c3.e_2;
import c3.i_2;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.ListComparator;
import com.mz.ssreader.widgets.XYMarkerView;

import app.binding.ChartBaseBinding;

import j3.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.MeasureResult;

public class RluChartActivity extends BaseActivity<BaseViewModel, ChartBaseBinding> {

    public MeasureResult result;

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rlu_chart;
    }

    @Override
    public final int getTitleResId() {
        return R.string.rlu_chart_title;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        result = getIntent().getParcelableExtra("extra_result");

        // Without a result none of the chart setup below runs, so the chart keeps its defaults.
        if (result == null) {
            return;
        }

        binding.chart.post(new d_2(11, this));

        binding.chart.setBackgroundColor(Color.WHITE);
        binding.chart.getDescription().a = false;
        binding.chart.setExtraOffsets(20, 20, 20, 20);
        binding.chart.setPinchZoom(true);


        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv); // 设置markerview

        binding.chart.getLegend().a = false;

        // X
        g_2 xAxis = binding.chart.getXAxis();
        xAxis.E = 2;
        xAxis.q = false;
        xAxis.o = 100F;
        xAxis.p = true;
        xAxis.j = h_2.c(1F);
        xAxis.x = true;

        // B is recomputed after each change to A or z so it always equals the span between them.
        xAxis.A = 0;
        xAxis.B = Math.abs(xAxis.z - xAxis.A);

        xAxis.y = true;
        // Example: 200 samples give A = 0, z = 200 and B = 200.
        xAxis.z = result.rawData.size();
        xAxis.B = Math.abs(xAxis.z - xAxis.A);

        // Y
        binding.chart.getAxisRight().a = false;
        a_2 yAxis = binding.chart.getAxisLeft();
        yAxis.q = false;
        yAxis.o = 100F;
        yAxis.p = true;
        yAxis.j = h_2.c(1F);
        yAxis.x = true;

        yAxis.A = 0;
        yAxis.B = Math.abs(yAxis.z - yAxis.A);

        yAxis.y = true;
        // Example: a largest sample of 4200 gives z = 5200 and B = 5200; an empty rawData makes
        // Collections.max throw NoSuchElementException.
        yAxis.z = Collections.max(result.rawData) + 1000;
        yAxis.B = Math.abs(yAxis.z - yAxis.A);

        i_2 origSet = createOrigSet(result.rawData);

        i_2 ctSet = createCTSet();

        List<i_2> list = new ArrayList<>();
        list.add(origSet);
        list.add(ctSet);

        // Paired fields are seeded with -Float.MAX_VALUE and Float.MAX_VALUE (-3.4028235E38F is
        // the negative of Float.MAX_VALUE) before both sets are attached and lineData.a() is
        // called.
        e_2 lineData = new c3.h_2();
        lineData.a = -3.4028235E38F;
        lineData.b = Float.MAX_VALUE;
        lineData.c = -3.4028235E38F;
        lineData.d = Float.MAX_VALUE;
        lineData.e = -3.4028235E38F;
        lineData.f = Float.MAX_VALUE;
        lineData.g = -3.4028235E38F;
        lineData.h = Float.MAX_VALUE;
        lineData.i = list;
        lineData.a();
        binding.chart.setData(lineData);

        List<e3.c_2> datas = new ArrayList<>();
        List<c3.g_2> values = ctSet.o;
        List<e3.c_2> highlights = new ArrayList<>();
        // One highlight is built per C/T entry, copying entry d into a and entry b into b, so the
        // highlights follow the sorted order of ctSet.
        for (int i = 0; i < values.size(); i++) {
            c3.g_2 entry = values.get(i);
            float xValue = entry.d;
            float yValue = entry.b;
            e3.c_2 highLight = new e3.c_2();
            highLight.e = -1;
            highLight.g = -1;
            highLight.a = xValue;
            highLight.b = yValue;
            highLight.f = 1;
            highlights.add(highLight);
        }
        datas.addAll(highlights);

        e3.c_2[] highlightsArray = new e3.c_2[datas.size()];

        // Tap and drag highlighting are turned off, leaving the preset C/T highlights as the only
        // ones set here.
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);
        // The same array is stored in chart.z and passed to setLastHighlighted.
        binding.chart.setLastHighlighted(binding.chart.z = datas.toArray(highlightsArray));
        binding.chart.invalidate();

    }

    /**
     * Each sample becomes an entry whose x is its list index; for example, [10, 30] gives (0, 10)
     * and (1, 30).
     */
    private i_2 createOrigSet(List<Float> list) {
        List<c3.g_2> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float val = list.get(i);
            c3.g_2 value = new c3.g_2(i, val);
            values.add(value);
        }
        i_2 set = new i_2("Orig", values);
        if (set.a == null) {
            set.a = new ArrayList<>();
        }
        // Clearing before adding leaves blue as the only color, whether the list was created here
        // or already present.
        set.a.clear();
        set.a.add(Color.BLUE);
        set.x = h_2.c(1f);
        set.E = false;
        set.e = false;
        return set;
    }

    private i_2 createCTSet() {

        List<c3.g_2> c_t_values = new ArrayList<>();

        // The base point comes first, then the first tCount entries of tLocs. If an index
        // equals cLoc, that point is added twice. An index outside rawData, or a tCount
        // larger than tLocs, throws IndexOutOfBoundsException.
        int start = result.cLoc;
        c_t_values.add(new c3.g_2(start, result.rawData.get(start)));
        for (int i = 0; i < result.tCount; i++) {
            int index = result.tLocs.get(i);
            float y = result.rawData.get(index);
            c3.g_2 value = new c3.g_2(index, y);
            c_t_values.add(value);
        }

        // The points are sorted after collection because the cLoc point is appended first,
        // regardless of where it falls among the tLocs points.
        Collections.sort(c_t_values, new ListComparator(6));

        i_2 set = new i_2("C/T", c_t_values);
        if (set.a == null) {
            set.a = new ArrayList<>();
        }
        set.a.clear();
        // Only transparent stays in the color list, while red is the single value put into z
        // below.
        set.a.add(Color.TRANSPARENT);

        set.E = true;
        set.F = false;
        if (set.z == null) {
            set.z = new ArrayList<>();
        }
        set.z.clear();
        set.z.add(Color.RED);
        set.e = true;
        set.u = false;
        set.v = false;

        return set;
    }
}
