/*
 * Test helpers shared by the suite. reset() clears the static state the app keeps between tests,
 * phoneWithReader() prepares the Robolectric device and installs a ReaderLink for the given
 * reader, and await() polls a condition while advancing the main looper. Calling reset() before
 * each test keeps earlier databases, connections and scans from leaking into it.
 */
package com.mz.ssreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.mz.ssreader.logic.db.AppDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ble.callback.BleConnectionManager;
import app.config.DebugConfig;
import app.db.DatabaseHolder;
import app.scan.BleScanner;
import bluetooth.BluetoothAdapterHolder;
import reader.Reader;
import reader.ReaderLink;

import org.robolectric.RuntimeEnvironment;

/** What every test shares: a fresh process state, and waiting for the app's background work. */
public final class AppProcess {
    private AppProcess() {
    }

    /**
     * The app's statics start as in a new process: check mode, no About unlock, no open database,
     * no BLE connection or scan left from an earlier test.
     */
    public static void reset() throws Exception {
        DebugConfig.functionOpen = false;
        AppApplication.flag = false;
        // The open database is closed before its reference is dropped, so the next test opens a
        // new one and the old helper is not left open.
        if (AppDatabase.instance != null) AppDatabase.instance.getOpenHelper().close();
        AppDatabase.instance = null;
        // DatabaseHolder's instance field is reached by reflection and set to null, like the
        // public fields around it.
        Field holder = DatabaseHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        BleConnectionManager.instance = null;
        BluetoothAdapterHolder.instance.context = null;
        BleScanner.instance.state = BleScanner.STATE_IDLE;
    }

    /**
     * The phone as a user has it: Bluetooth LE and a camera, the adapter on, the permissions the app
     * asks for granted (the user tapped "Allow"), no BLE connection or scan left from before, and the
     * reader within reach.
     */
    public static ReaderLink phoneWithReader(Reader reader) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granted on the shadow application, so permission checks succeed and PermissionRequest
        // publishes GRANTED without attaching its fragment.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        // The connection and scanner state are reset again here, so a test that calls only this
        // helper still starts with no link or scan.
        BleConnectionManager.instance = null;
        BluetoothAdapterHolder.instance.context = null;
        BleScanner.instance.state = BleScanner.STATE_IDLE;
        return ReaderLink.install(app, reader);
    }

    /**
     * Advances the main looper in 50 ms steps while background executors run, until the condition
     * holds; fails after 60 s of looper time.
     */
    public static void await(BooleanSupplier condition) {
        // 1200 rounds of 50 ms of looper time give the 60 s limit. The 20 ms real sleep in each
        // round gives background threads time to post their results.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle runs anything posted during the last round before the condition is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
