/*
 * Drives the device screen on Robolectric. Each test opens it through the settings entry, lets it
 * scan for the test's Reader, and checks the list rows, the stored device table and the dialogs
 * that follow. setUp clears the device table before phoneWithReader runs and before any screen
 * exists, so every test starts with nothing paired. stored reads the table back on a worker
 * thread, and await polls the UI until a scan, connect or reload has landed.
 */
package com.mz.ssreader.ui.device;

import com.mz.ssreader.AppProcess;

import static com.mz.ssreader.AppProcess.await;
import static com.mz.ssreader.ui.device.Screens.channels;
import static com.mz.ssreader.AppProcess.phoneWithReader;
import static com.mz.ssreader.ui.device.Screens.onIo;
import static com.mz.ssreader.ui.device.Screens.openFromSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.db.curve.DeviceQueryCallable;
import app.entity.CurveData;

import com.mz.ssr990.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import reader.Reader;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    final Reader reader = new Reader();

    @Before
    public void setUp() {
        // The debug switch is a static shared by all test classes, so it is set off here rather
        // than left as another test set it.
        DebugConfig.functionOpen = false;
        // Room work has to leave the main thread, so the delete goes through onIo, which joins
        // before phoneWithReader runs.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.deleteAll());
        phoneWithReader(reader);
    }

    /**
     * Returns every stored device row with the newest update_time first. The list is filled on the
     * worker thread and is complete once onIo has joined.
     */
    static List<CurveData> stored() {
        List<CurveData> rows = new ArrayList<>();
        onIo(() -> rows.addAll((List<CurveData>) new DeviceQueryCallable(DatabaseHolder.getInstance().deviceDao,
                q1.v_2.d(0, "SELECT * FROM device ORDER BY update_time DESC"), 1).call()));
        return rows;
    }

    @Test
    public void findsConnectsStoresAndListsTheReader() {
        DeviceActivity activity = openFromSettings(R.id.tv_device, DeviceActivity.class);
        ViewGroup list = activity.binding.recyclerView;
        // The scan has found the reader once there are two children. The reader row is at index 1,
        // and index 0 is not a reader row, as the count falling back to 1 after pairing shows.
        await(() -> list.getChildCount() == 2);
        View found = list.getChildAt(1);
        assertEquals("SSR990-0001", ((TextView) found.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(reader.mac, ((TextView) found.findViewById(R.id.tv_mac)).getText().toString());
        assertEquals(View.VISIBLE, activity.headerBinding.mLoadingView.getVisibility());

        found.performClick();
        // The connected toast is the only sign that the connect finished, so everything after this
        // line waits on it.
        await(() -> activity.getString(R.string.state_connected).equals(ShadowToast.getTextOfLatestToast()));
        // The reader must have received exactly three requests, on channels 2, 3 and 1 in that
        // order, taken from byte 1 of each frame.
        assertEquals(List.of(2, 3, 1), channels(reader));
        List<CurveData> rows = stored();
        assertEquals(1, rows.size());
        assertEquals(reader.mac, rows.get(0).mac);
        assertEquals("SSR990-0001", rows.get(0).name);
        assertEquals("1.4", rows.get(0).getModel().getVersion());
        // The stored model keeps both the version and all 15 data rows.
        assertEquals(15, rows.get(0).getModel().getDataList().size());
        // reloaded: the reader is now listed as paired, not as found
        ViewGroup paired = activity.headerBinding.mPairedRecyclerView;
        await(() -> paired.getChildCount() == 1);
        assertEquals(reader.mac, ((TextView) paired.getChildAt(0).findViewById(R.id.tv_mac)).getText().toString());
        assertEquals(View.VISIBLE, activity.headerBinding.mPairedDeviceLabel.getVisibility());
        // The found list shrinks back to its single non-reader child once the paired list holds
        // the reader.
        await(() -> list.getChildCount() == 1);
    }

    @Test
    public void longPressUnpairsAStoredReader() {
        // The reader is stored beforehand with update time 1, so the screen lists it as paired
        // without connecting.
        onIo(() -> DatabaseHolder.getInstance().deviceDao.save(new CurveData(reader.mac, 1L, reader.modelJson(), reader.name)));
        DeviceActivity activity = openFromSettings(R.id.tv_device, DeviceActivity.class);
        ViewGroup paired = activity.headerBinding.mPairedRecyclerView;
        await(() -> paired.getChildCount() == 1);
        // a stored reader is not listed again among the found ones
        assertEquals(1, activity.binding.recyclerView.getChildCount());

        paired.getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.unpair_device), shadowOf(confirm).getTitle().toString());
        // Confirming deletes the row, and the paired list and its label must empty out together.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> paired.getChildCount() == 0);
        assertEquals(View.GONE, activity.headerBinding.mPairedDeviceLabel.getVisibility());
        assertTrue(stored().isEmpty());
        // reloading scans again and finds it
        await(() -> activity.binding.recyclerView.getChildCount() == 2);
    }

    @Test
    public void aSilentReaderShowsTheRetryDialogAndRetryConnects() {
        // With answering off, the reader never replies, so the connect ends in the timeout dialog.
        reader.answering = false;
        DeviceActivity activity = openFromSettings(R.id.tv_device, DeviceActivity.class);
        ViewGroup list = activity.binding.recyclerView;
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        await(() -> Screens.alertWith(activity.getString(R.string.retry)) != null);
        AlertDialog error = Screens.alertWith(activity.getString(R.string.retry));
        assertEquals(activity.getString(R.string.ble_cmd_timeout), shadowOf(error).getMessage().toString());
        assertTrue(stored().isEmpty());

        reader.answering = true;
        // The positive button is the retry. With the reader answering again, it connects and
        // stores exactly one row.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> activity.getString(R.string.state_connected).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored().size());
    }

    @Test
    public void refusingTheBluetoothPermissionsClosesTheScreen() {
        // Both Bluetooth permissions are denied, so opening the screen leaves a request fragment
        // under the tag looked up below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        DeviceActivity activity = openFromSettings(R.id.tv_device, DeviceActivity.class);
        Fragment asking = activity.getFragmentManager().findFragmentByTag("permission.PermissionRequest");
        String[] names = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        // The denial is delivered by calling the fragment's result callback directly, with both
        // entries set to denied.
        asking.onRequestPermissionsResult(42, names, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling runs the posted work that shows the explanation dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog why = Screens.alertWith(activity.getString(R.string.permission_grant));
        assertEquals(activity.getString(R.string.ble_permission_title), shadowOf(why).getTitle().toString());
        assertFalse(activity.isFinishing());
        // The screen stays open until the negative button of that dialog is tapped, and only then
        // finishes.
        why.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
