/*
 * Tests the curve list screen reached from the home screen. Stored curve groups are listed newest
 * first, one row per product with one line per item, and the search box filters them. Multi-select
 * deletion removes a group's product rows and samples from the database file. A third test opens
 * the list with curve_tag 1, as the check screen does, and checks what deleting from there does to
 * the saved check template and to the curve_data set in MMKV.
 */
package com.mz.ssreader.ui.curve;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.ui.curve.Curves.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.db.entity.CheckTemplate;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CurveActivityTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void listShowsStoredGroupsNewestFirstAndSearchFilters() throws Exception {
        // pid 7 has two items at time 1000 and pid 9 has one at time 2000, so pid 9 is the newer
        // group and is listed first.
        store(7, "Aflatoxin", "AF-01", "2301", 1_000L, "AFB1", "AFM1");
        store(9, "Zearalenone", "ZE-02", "2302", 2_000L, "ZEN");
        CurveActivity screen = openList();
        assertEquals(list("Zearalenone", "Aflatoxin"), texts(screen.binding.mRecyclerView, R.id.tv_product_name));
        assertEquals(list("ZE-02", "AF-01"), texts(screen.binding.mRecyclerView, R.id.tv_product_code));
        assertEquals(list("2302", "2301"), texts(screen.binding.mRecyclerView, R.id.tv_batch_no));
        // tv_t_num shows each group's item count, 1 for Zearalenone and 2 for Aflatoxin.
        assertEquals(list("1", "2"), texts(screen.binding.mRecyclerView, R.id.tv_t_num));
        // Item lines are collected across both rows in screen order, so the newer group's single
        // item comes first.
        assertEquals(list("ZEN", "AFB1", "AFM1"), texts(screen.binding.mRecyclerView, R.id.tv_item_name));
        // The index is zero-padded to two digits, and the top (newest) row carries the higher
        // number.
        assertEquals(list("02", "01"), texts(screen.binding.mRecyclerView, R.id.tv_index));

        AppProcess.await(() -> !screen.firstLoad); // the box's first (empty) text is let through unsearched
        // AF- matches only the product code AF-01.
        screen.binding.mSearchInput.setText("AF-");
        AppProcess.await(() -> screen.adapter.data.size() == 1);
        assertEquals(list("Aflatoxin"), texts(screen.binding.mRecyclerView, R.id.tv_product_name));
        // 2302 is ZE-02's batch number, so the search also matches batches.
        screen.binding.mSearchInput.setText("2302");
        AppProcess.await(() -> texts(screen.binding.mRecyclerView, R.id.tv_product_name).equals(list("Zearalenone")));
    }

    @Test
    public void deleteRemovesTheSelectedGroupAndItsSamples() throws Exception {
        store(7, "Aflatoxin", "AF-01", "2301", 1_000L, "AFB1", "AFM1");
        store(9, "Zearalenone", "ZE-02", "2302", 2_000L, "ZEN");
        CurveActivity screen = openList();
        // A long press enters selection mode with row 0 selected and shows mContainer, and every
        // row then shows its iv_select mark.
        row(screen, 0).performLongClick();
        AppProcess.await(() -> screen.binding.mContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.iv_select).getVisibility());
        row(screen, 1).performClick(); // both selected now
        // mThirdButton's label follows the selection and reads Unselect all once every row is
        // selected.
        assertEquals("Unselect all", screen.binding.mThirdButton.getText().toString());
        // Tapping row 1 again deselects it, leaving only row 0 (Zearalenone, pid 9) selected.
        row(screen, 1).performClick();
        assertEquals("Select all", screen.binding.mThirdButton.getText().toString());
        // Deletion goes through a confirmation, and the positive button of the latest AlertDialog
        // confirms it.
        screen.binding.mSecondButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppProcess.await(() -> screen.adapter.data.size() == 1);
        assertEquals(list("Aflatoxin"), texts(screen.binding.mRecyclerView, R.id.tv_product_name));
        assertEquals(View.GONE, screen.binding.mContainer.getVisibility());
        // Only pid 7 remains, with curve ids 70 and 71 (7*10+i); its 2 items times 2 samples give
        // the four sample rows, while pid 9's row and samples are gone.
        assertEquals(list("7|70", "7|71"), fileRows("SELECT pid, tid FROM product ORDER BY pid, tid"));
        assertEquals(list("7", "7", "7", "7"), fileRows("SELECT pid FROM product_sample ORDER BY pid"));
    }

    @Test
    public void deletingDuringACheckRecordsTheProductAndDropsTheTemplateOfItsBatch() throws Exception {
        store(7, "Aflatoxin", "AF-01", "2301", 1_000L, "AFB1");
        CheckTemplate template = new CheckTemplate();
        template.productName = "Aflatoxin";
        template.batchNo = "2301";
        // The saved template has the same product and batch as the group about to be deleted.
        MMKV.i().m(template);
        // the check screen's curve button opens the list with curve_tag 1
        Intent fromCheck = new Intent(RuntimeEnvironment.getApplication(), CurveActivity.class).putExtra("curve_tag", 1);
        CurveActivity screen = Robolectric.buildActivity(CurveActivity.class, fromCheck).setup().get();
        // The first load's result is awaited because row 0 must exist before the long press.
        AppProcess.await(() -> screen.viewModel.resultLiveData.d() != null);
        row(screen, 0).performLongClick();
        screen.binding.mSecondButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the only group is deleted, the adapter shows its empty view.
        AppProcess.await(() -> screen.adapter.hasEmptyView());
        // MMKV.i().e() returns null afterwards, so the template for batch 2301 was dropped.
        assertNull(MMKV.i().e());
        // The deleted product's name ends up as the only entry in the curve_data string set.
        assertEquals(Collections.singleton("Aflatoxin"), MMKV.i().h("curve_data", null));
    }
}
