/*
 * Checks the calibration-parameter screen against two stored readers: the header fields, the rows
 * for each product type, and switching readers through the toolbar menu. storeTwoReaders turns the
 * debug switch on and writes readers with update times 1000 and 2000 before any screen opens.
 * leaveDebugMode turns that static switch off again so other test classes do not inherit it. model
 * builds each reader's stored JSON, and column reads the shown rows back.
 */
package com.mz.ssreader.ui.device;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mz.ssreader.AppProcess.await;
import static com.mz.ssreader.ui.device.Screens.onIo;
import static com.mz.ssreader.ui.device.Screens.openFromSettings;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import app.binding.BaseParamBinding;
import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.entity.CurveData;

import com.mz.ssr990.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceParamActivityTest {

    /** A stored calibration model: two card rows (T lines 2 and 1) and one strip row. */
    static String model(String version, int cardBase) {
        return "{\"code\":\"015\",\"version\":\"" + version + "\",\"leftLimit\":12,\"rightLimit\":300,"
                + "\"levels\":[1,2,3],\"modelList\":[\"a\",\"b\"],\"dataList\":["
                + "{\"ProType\":0,\"TNo\":2,\"BaseValue\":" + cardBase + ",\"CPos\":40,\"CTSpa\":60,\"TTSpa\":30,\"CCoef\":\"0.5\",\"T1Coef\":\"0.7\",\"T2Coef\":\"0.9\"},"
                + "{\"ProType\":1,\"TNo\":1,\"BaseValue\":777,\"CPos\":50,\"CTSpa\":70,\"TTSpa\":0},"
                + "{\"ProType\":0,\"TNo\":1,\"BaseValue\":" + (cardBase + 1) + ",\"CPos\":41,\"CTSpa\":61,\"TTSpa\":0}]}";
    }

    @After
    public void leaveDebugMode() {
        DebugConfig.functionOpen = false;
    }

    @Before
    public void storeTwoReaders() {
        DebugConfig.functionOpen = true;
        onIo(() -> {
            DatabaseHolder.getInstance().deviceDao.deleteAll();
            // The newer update time (2000 over 1000) makes SSR-new the reader shown first.
            DatabaseHolder.getInstance().deviceDao.save(new CurveData("AA:00:00:00:00:01", 1_000L, model("1.0", 100), "SSR-old"));
            DatabaseHolder.getInstance().deviceDao.save(new CurveData("AA:00:00:00:00:02", 2_000L, model("2.0", 200), "SSR-new"));
        });
    }



    /** The text of view id in each row of the list (header and empty view have none). */
    static List<String> column(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            // Hidden rows and children without the id are skipped, so the result holds only shown
            // rows, in list order.
            if (tv != null && list.getChildAt(i).getVisibility() == View.VISIBLE) texts.add(tv.getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTheNewestReadersValuesPerTypeAndSwitchesReader() {
        DeviceParamActivity activity = openFromSettings(R.id.tv_device_param, DeviceParamActivity.class);
        BaseParamBinding binding = activity.binding;
        await(() -> activity.headerView.getVisibility() == View.VISIBLE);

        assertEquals("SSR-new", binding.toolbar.getTitle().toString());
        assertEquals("2.0", ((TextView) activity.headerView.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("12", ((TextView) activity.headerView.findViewById(R.id.tv_left_limit)).getText().toString());
        // The level and model fields show counts, 3 levels and 2 models, not the values
        // themselves.
        assertEquals("3", ((TextView) activity.headerView.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("2", ((TextView) activity.headerView.findViewById(R.id.tv_model)).getText().toString());
        // card rows, sorted by T-line count
        assertEquals(List.of("1", "2"), column(binding.recyclerView, R.id.tv_t_num));
        // Sorting by T-line count puts the T1 row (201) before the T2 row (200).
        assertEquals(List.of("201", "200"), column(binding.recyclerView, R.id.tv_base_value));
        // Only the second row, the T2 one, is checked: its three coefficients are joined with a
        // comma and a space.
        assertEquals(List.of("0.5, 0.7, 0.9"), column(binding.recyclerView, R.id.tv_c_ti_coef).subList(1, 2));

        activity.findViewById(R.id.rb_strip).performClick();
        // Idling lets the reload posted by the click finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("777"), column(binding.recyclerView, R.id.tv_base_value));
        assertEquals(List.of("50"), column(binding.recyclerView, R.id.tv_c_loc));

        activity.findViewById(R.id.rb_strip_85).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The model has no rows for this type, yet the header divider stays visible.
        assertTrue(column(binding.recyclerView, R.id.tv_base_value).isEmpty());
        assertEquals(View.VISIBLE, activity.headerDivider.getVisibility());

        // two stored readers: the menu picks the other one
        assertTrue(activity.deviceMenuItem.isVisible());
        // Card is reselected so that the reader switch afterwards is checked against card rows.
        activity.findViewById(R.id.rb_card).performClick();
        binding.toolbar.getMenu().performIdentifierAction(R.id.menu_device, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView picker = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        // Item 1 of the picker is the older reader.
        assertEquals("SSR-old", picker.getAdapter().getItem(1).toString());
        picker.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SSR-old", binding.toolbar.getTitle().toString());
        assertEquals("1.0", ((TextView) activity.headerView.findViewById(R.id.tv_version)).getText().toString());
        // The old reader's card bases are 100 and 101, shown T1 first.
        assertEquals(List.of("101", "100"), column(binding.recyclerView, R.id.tv_base_value));
    }

    @Test
    public void oneStoredReaderHidesTheMenu() {
        // With one reader left, the menu has nothing to switch to.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.delete("AA:00:00:00:00:01"));
        DeviceParamActivity activity = openFromSettings(R.id.tv_device_param, DeviceParamActivity.class);
        await(() -> activity.headerView.getVisibility() == View.VISIBLE);
        assertFalse(activity.deviceMenuItem.isVisible());
    }
}
