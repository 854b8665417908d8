/*
 * Tests the operator list screen. Names are added from the input field's end icon or the
 * keyboard's done action, put first in the list and stored as a JSON array under
 * "check_operators"; a duplicate name is refused with a toast; a long press asks to confirm before
 * deleting. In pick mode a tap returns the name as the activity result. The helpers find the end
 * icon inside the TextInputLayout and read the visible RecyclerView rows.
 */
package com.mz.ssreader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OperatorActivityTest {

    @Test
    public void operatorsAreAddedRefusedTwiceAndDeleted() {
        OperatorActivity operators = Screens.open(Screens.settings().get(), R.id.tv_operator, OperatorActivity.class);
        EditText input = operators.findViewById(R.id.et_operator);

        // An empty name adds nothing: afterwards the list holds only Bob and Alice.
        add(operators, "");
        add(operators, "Alice");
        input.setText("Bob");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest name comes first: Bob, added after Alice, heads both the list and the stored
        // array.
        assertEquals(Arrays.asList("Bob", "Alice"), shown(operators));
        assertEquals("[\"Bob\",\"Alice\"]", MMKV.i().f("check_operators"));
        // The field is cleared after a successful add.
        assertEquals("", input.getText().toString());

        add(operators, "Alice");
        assertEquals(operators.getString(R.string.duplicate_operator), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Bob", "Alice"), shown(operators));

        // a tap outside pick mode returns nothing
        item(operators, 0).performClick();
        assertFalse(operators.isFinishing());

        // A long press opens the confirm dialog; only its positive button deletes the row.
        item(operators, 0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(operators.getString(R.string.delete_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Alice"), shown(operators));
        assertEquals("[\"Alice\"]", MMKV.i().f("check_operators"));
    }

    @Test
    public void pickModeReturnsTheTappedOperator() {
        MMKV.i().n("check_operators", "[\"Bob\",\"Alice\"]");
        // as the check screen asks for an operator
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), OperatorActivity.class).putExtra("extra_type", 1);
        OperatorActivity operators = Robolectric.buildActivity(OperatorActivity.class, pick).setup().get();
        assertEquals(Arrays.asList("Bob", "Alice"), shown(operators));

        item(operators, 1).performClick();
        assertTrue(operators.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(operators).getResultCode());
        assertEquals("Alice", shadowOf(operators).getResultIntent().getStringExtra("extra_operator"));
    }

    @Test
    public void unreadableStoredListOpensEmpty() {
        // Text that does not parse as a list makes the screen start empty, and the next add stores
        // a fresh array.
        MMKV.i().n("check_operators", "not json");
        OperatorActivity operators = Screens.open(Screens.settings().get(), R.id.tv_operator, OperatorActivity.class);
        assertEquals(new ArrayList<String>(), shown(operators));
        add(operators, "Carol");
        assertEquals(Arrays.asList("Carol"), shown(operators));
        assertEquals("[\"Carol\"]", MMKV.i().f("check_operators"));
    }

    /** Types a name and taps the field's end icon. */
    private static void add(OperatorActivity operators, String name) {
        ((EditText) operators.findViewById(R.id.et_operator)).setText(name);
        TextInputLayout layout = operators.findViewById(R.id.input_operator);
        // The end icon is built inside the TextInputLayout with no ID of its own, so it is found
        // by walking the view tree.
        endIcon(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View endIcon(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageButton) return child;
            // Depth-first search: the first ImageButton found in any nested group is returned; the
            // second call repeats the search only when the first found one.
            if (child instanceof ViewGroup && endIcon((ViewGroup) child) != null) return endIcon((ViewGroup) child);
        }
        return null;
    }

    private static List<String> shown(OperatorActivity operators) {
        List<String> names = new ArrayList<>();
        ViewGroup list = operators.findViewById(R.id.recyclerView);
        // Measuring with spec 0 (UNSPECIFIED) makes the RecyclerView bring its children up to date
        // with the latest list before they are read.
        list.measure(0, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(android.R.id.text1);
            // Only rows with a visible text1 are counted, so hidden or unrelated children are left
            // out.
            if (row != null && row.getVisibility() == View.VISIBLE) names.add(((TextView) row).getText().toString());
        }
        return names;
    }

    private static View item(OperatorActivity operators, int position) {
        ViewGroup list = operators.findViewById(R.id.recyclerView);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Positions count only children that contain text1; seen is incremented only for
            // those, because && skips it for the rest.
            if (row.findViewById(android.R.id.text1) != null && seen++ == position) return row;
        }
        // A position past the shown rows fails the test instead of returning null.
        throw new AssertionError("no row " + position);
    }
}
