/*
 * Checks that tapping an item line in the curve list opens the curve detail screen only while
 * DebugConfig.functionOpen is true. The detail screen must show the tapped curve's product header
 * and the samples that Curves.store wrote for it. Because functionOpen is a static flag, tearDown
 * sets it back to false so it cannot carry over into later tests.
 */
package com.mz.ssreader.ui.curve;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.curve.Curves.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import app.config.DebugConfig;

import com.mz.ssr990.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurveDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
    }

    @After
    public void tearDown() {
        DebugConfig.functionOpen = false;
    }

    @Test
    public void tappingACurveInDebugModeShowsItsHeaderAndSamples() throws Exception {
        DebugConfig.functionOpen = true; // as the debug mode setting sets it
        store(7, "Aflatoxin", "AF-01", "2301", 1_000L, "AFB1", "AFM1");
        CurveActivity screen = openList();
        // Each group row holds its own inner recyclerView of item lines; child 1 is AFM1, the
        // second item, whose curve id is 71.
        ViewGroup items = row(screen, 0).findViewById(R.id.recyclerView);
        items.getChildAt(1).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurveDetailActivity.class.getName(), started.getComponent().getClassName());

        CurveDetailActivity detail = Robolectric.buildActivity(CurveDetailActivity.class, started).setup().get();
        // Curves.store gives every curve two samples, so a size of 2 means the samples for curve
        // 71 have loaded.
        AppProcess.await(() -> detail.productAdapter.data.size() == 2);
        app.binding.HeaderCurveDetailBinding h = detail.headerBinding;
        // Product type 1 is shown as Strip, tNum is the 2 items, and 40 and 120 are the constants
        // store writes into every row.
        assertEquals(list("Aflatoxin", "Strip", "AF-01", "AFM1", "2301", "2", "40", "120"),
                list(h.productNameText, h.productTypeText, h.productCodeText, h.itemNameText, h.batchNoText, h.tNumText, h.cLocText, h.ctSpaceText)
                        .stream().map(t -> t.getText().toString()).collect(java.util.stream.Collectors.toList()));
        assertEquals(list("S1", "S2"), texts(detail.binding.recyclerView, R.id.tv_sample_name));
        assertEquals(list("m1", "m2"), texts(detail.binding.recyclerView, R.id.tv_method));
        // The samples on screen match the database rows for curve 71, ordered by sid.
        assertEquals(list("71|S1|m1", "71|S2|m2"), fileRows("SELECT tid, sample_name, method FROM product_sample WHERE pid = 7 AND tid = 71 ORDER BY sid"));
    }

    @Test
    public void withoutDebugModeCurvesOpenNothing() throws Exception {
        store(7, "Aflatoxin", "AF-01", "2301", 1_000L, "AFB1");
        CurveActivity screen = openList();
        ((ViewGroup) row(screen, 0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // null means no activity start was recorded.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
