/*
 * Tests filling in the check screen's header through the pickers it starts: product, batch, sample
 * and operator. It also covers the toasts that stop a check while a choice is missing, and the
 * reset when the picked product's curve is deleted. setUp stores four curves: Aflatoxin with one
 * batch and two items, Clenbuterol with two batches, and Melamine, which the product list leaves
 * out. Every picker goes through pick, which hands the picker's result to the check screen against
 * the intent that started it.
 */
package com.mz.ssreader.ui.check;

import com.mz.ssreader.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.setting.OperatorActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckPicksTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.reset();
        MMKV.i().k(1, "check_ever");
        MMKV.i().n("show_type", "0,1,");
        MMKV.i().p("show_operator", true);
        MMKV.i().p("show_mark_no", true);
        Checks.storeCurve(1, "Aflatoxin", 0, "B1", new String[]{"AFB1", "AFM1"},
                new Object[][]{{"S1", "Milk", 0.5f, 0.8f}, {"S2", "Rice", 0.4f, 0.7f}});
        Checks.storeCurve(2, "Clenbuterol", 1, "C1", new String[]{"CL"}, new Object[][]{{"S9", "Pork", 0.5f, 0.8f}});
        Checks.storeCurve(3, "Clenbuterol", 1, "C2", new String[]{"CL"}, new Object[][]{{"S9", "Pork", 0.5f, 0.8f}});
        Checks.storeCurve(4, "Melamine", 5, "M1", new String[]{"MEL"}, new Object[][]{{"S7", "Feed", 0.5f, 0.8f}});
    }

    /** Opens the picker the check screen started, taps the row with the text and hands its result back. */
    private static void pick(CheckActivity check, Class<? extends Activity> picker, String row) {
        // Peeked, not taken, so Checks.follow can open the picker from the queue; the copy is
        // needed to match the result to its request.
        Intent sent = shadowOf(check).peekNextStartedActivity();
        Activity screen = Checks.follow(check, picker);
        AppProcess.await(() -> Checks.findText(screen.getWindow().getDecorView(), row) != null);
        Checks.tapText(screen, row);
        shadowOf(check).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling lets the check screen finish handling the result before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void productBatchSampleAndOperatorPicksFillTheHeader() {
        CheckActivity check = Checks.openCheck();
        Checks.tap(check.findViewById(R.id.btn_check));
        assertEquals("Please pick a product", ShadowToast.getTextOfLatestToast());

        Checks.tap(check.headerBinding.productNameRow);
        Intent products = shadowOf(check).peekNextStartedActivity();
        // extra_type 0 asks the options screen for products; samples use 2 and operators 1 further
        // down.
        assertEquals(0, products.getIntExtra("extra_type", -1));
        OptionsActivity options = Checks.follow(check, OptionsActivity.class);
        AppProcess.await(() -> options.listAdapter.data.size() == 2);
        // Compared as sets so list order does not matter; Clenbuterol's two curves give a single
        // product entry.
        assertEquals("melamine is a strip-85 product, not offered", new java.util.TreeSet<>(java.util.Arrays.asList("Aflatoxin", "Clenbuterol")),
                new java.util.TreeSet<Object>(options.listAdapter.data));
        Checks.tapText(options, "Clenbuterol");
        shadowOf(check).receiveResult(products, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        AppProcess.await(() -> "Clenbuterol".equals(check.headerBinding.nameText.getText().toString()));
        // two batches: the batch is left to pick
        assertEquals("", check.headerBinding.batchNoText.getText().toString());
        Checks.tap(check.findViewById(R.id.btn_check));
        assertEquals("Please pick a batch number", ShadowToast.getTextOfLatestToast());

        Checks.tap(check.headerBinding.batchNoRow);
        pick(check, OptionsActivity.class, "C2");
        AppProcess.await(() -> "C2".equals(check.headerBinding.batchNoText.getText().toString()));
        // Picking batch C2 loads its one item with the sample S9 from its curve.
        assertEquals("S9", Checks.findText(check.getWindow().getDecorView(), "S9").getText().toString());

        Checks.tap(check.headerBinding.productNameRow);
        pick(check, OptionsActivity.class, "Aflatoxin");
        // one batch: loaded at once, with its two items waiting for samples
        AppProcess.await(() -> "B1".equals(check.headerBinding.batchNoText.getText().toString()) && check.adapter.data.size() == 2);
        // The adapter and checkItems both hold the two items, AFB1 and AFM1.
        assertEquals(2, check.viewModel.checkItems.size());
        assertNotNull(Checks.findText(check.getWindow().getDecorView(), "AFM1"));
        Checks.tap(check.findViewById(R.id.btn_check));
        assertEquals("every item needs its sample first", "Please pick the samples", ShadowToast.getTextOfLatestToast());
        // No dialog opened at all, since every tap on check so far stopped at a toast.
        assertNull(ShadowDialog.getLatestDialog());

        Checks.tap(check.findViewById(R.id.tv_sample));
        Intent samples = shadowOf(check).peekNextStartedActivity();
        assertEquals(2, samples.getIntExtra("extra_type", -1));
        // Rice is the row for sample S2, and it goes to the first item, whose sample view was
        // tapped.
        pick(check, OptionsActivity.class, "Rice");
        AppProcess.await(() -> "S2".equals(check.viewModel.checkItems.get(0).sample));
        assertNotNull(Checks.findText(check.getWindow().getDecorView(), "S2"));

        MMKV.i().n("check_operators", "[\"Ann\",\"Bob\"]");
        Checks.tap(check.headerBinding.operatorListButton);
        assertEquals(1, shadowOf(check).peekNextStartedActivity().getIntExtra("extra_type", -1));
        pick(check, OperatorActivity.class, "Bob");
        assertEquals("Bob", check.headerBinding.operatorText.getText().toString());
        check.headerBinding.markNoInput.setText("A-007");
        // The typed mark number is read back from markNoLive, while the untouched remark stays
        // null.
        assertEquals("A-007", check.viewModel.markNoLive.d());
        assertNull(check.viewModel.remarkLive.d());
    }

    @Test
    public void deletingTheCurveInTheCurveListResetsTheCheck() {
        CheckActivity check = Checks.openCheck();
        Checks.pickProduct(check, "Aflatoxin");
        check.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_curve, 0);
        Intent sent = shadowOf(check).peekNextStartedActivity();
        // The curve screen gets curve_tag 1, the same first argument Aflatoxin was stored with in
        // setUp.
        assertEquals(1, sent.getIntExtra("curve_tag", 0));
        com.mz.ssreader.ui.curve.CurveActivity curves = Checks.follow(check, com.mz.ssreader.ui.curve.CurveActivity.class);
        AppProcess.await(() -> Checks.findText(curves.getWindow().getDecorView(), "Aflatoxin") != null);
        // long-press the group, delete, confirm
        android.view.View row = Checks.findText(curves.getWindow().getDecorView(), "Aflatoxin");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        row.performLongClick();
        AppProcess.await(() -> curves.binding.mContainer.getVisibility() == android.view.View.VISIBLE);
        curves.binding.mSecondButton.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppProcess.await(() -> Checks.rows("SELECT pid FROM product WHERE product_name = 'Aflatoxin'").isEmpty());
        // The curve screen is finished before its result is handed back to the check screen.
        curves.finish();
        shadowOf(check).receiveResult(sent, shadowOf(curves).getResultCode(), shadowOf(curves).getResultIntent());
        // An empty product name shows that the check noticed the deleted curve; its item list is
        // emptied as well.
        AppProcess.await(() -> "".equals(check.headerBinding.nameText.getText().toString()));
        assertEquals("The curve of this check was deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, check.adapter.data.size());
    }
}
