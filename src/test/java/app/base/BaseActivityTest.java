/*
 * Robolectric test of the progress dialog that BaseActivity drives from a view model's state. A
 * null state shows the dialog with the waiting text, a resource state reuses the same dialog with
 * new text, and clearing the state hides it.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void viewModelStateShowsUpdatesAndDismissesTheProgressDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.viewModel.setState(null);
        // The state reaches the activity through the main looper, so the looper is idled before
        // each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.waiting), activity.progressMessage.getText().toString());

        Object dialog = activity.progressDialog;
        activity.viewModel.setState(R.string.connecting);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame proves that the second state updates the open dialog instead of building a
        // new one.
        assertSame(dialog, activity.progressDialog);
        assertEquals(activity.getString(R.string.connecting), activity.progressMessage.getText().toString());

        activity.viewModel.clearStateValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
    }
}
