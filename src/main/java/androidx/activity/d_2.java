/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind b fixed at construction
 * and applied to the target object c. This lets one Runnable class be posted for several jobs:
 * menu invalidation, emoji font loading, process lifecycle events, activity recreation, a BLE
 * connection, progress display and several view tweaks. The kind decides the type that c is cast
 * to, so the pair passed to the constructor must match or run throws ClassCastException. Kinds 0
 * to 20 each have their own branch, and kind 20 delegates to the private connect routine a. Any
 * other kind runs c as a RepeatingAction. Both fields are final, so each run call works only on c
 * and static helpers.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mz.ssreader.ui.setting.UpdateDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.network.embedded.ua;
import com.huawei.hms.network.embedded.z8_2;
import com.mz.ssreader.ui.main.MainActivity;
import com.mz.ssreader.ui.rlu.RluChartActivity;
import com.mz.ssreader.ui.setting.AboutActivity;
import com.mz.ssreader.ui.splash.SplashActivity;

import app.base.BaseActivity;
import androidx.emoji2.text.MetadataListReader;
import app.ble.BleManager;
import app.ble.model.BleDevice;
import bleexception.BleException;
import app.ble.GattManager;
import app.ble.callback.BleConnectionManager;
import androidx.emoji2.text.EmojiCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import app.binding.ChartBaseBinding;
import app.handler.BleDeviceRegistry;
import drag.DragHelper;
import androidx.emoji2.text.MetadataRepo;
import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;
import fontfetch.FontFetcher;
import fontprovider.FontResult;
import app.db.curve.ProductDao;
import overlay.AttachableView;
import overlay.ViewAttacher;
import recreate.ActivityRecreateHelper;
import recreate.RecreateCallbacks;
import recreate.RecreateTask;
import sheet.SettleTask;
import task.RepeatingAction;
import typeface.TypefaceFactory;
import update.UpdateCallback;
import update.ProgressUpdate;
import app.export.AppUtils;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.HashMap;

public final class d_2 implements Runnable {

    /**
     * Selects the branch in run and must agree with the runtime type of c.
     */
    public final int b;
    /**
     * Target of the action. Its expected type depends on b, for example a SplashActivity for 12 or
     * a MediaPlayer for 17.
     */
    public final Object c;

    public d_2(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    /**
     * Connects to the device whose address is held in the BleConnectionManager in c. Failure is
     * reported through that manager's onConnectFail when Bluetooth is off or no device object
     * exists. getRemoteDevice throws IllegalArgumentException on a malformed address, before any
     * callback is reached.
     */
    private void a() {
        BleConnectionManager callback = ((BleConnectionManager) c);
        BleManager bleManager = callback.state;
        BluetoothDevice bluetoothDevice =
                bleManager.bluetoothAdapter.getRemoteDevice(callback.targetAddress);
        // Wraps the device with zero and null extras so it can be keyed and passed to the
        // callback.
        BleDevice bleDevice = new BleDevice(bluetoothDevice, 0, null, 0L);
        if (callback == null) {
            throw new IllegalArgumentException(
                    "BleGattCallback can not be Null!");
        }
        if (bleManager.isEnabled()) {
            if (Looper.myLooper() != null) {
                Looper.myLooper();
                Looper.getMainLooper();
            }
            if (bleDevice.device == null) {
                callback.onConnectFail(bleDevice, new BleException("Not Found Device " +
                        "Exception Occurred!"));
            } else {
                BleDeviceRegistry devicePool = bleManager.deviceRegistry;
                GattManager gattManager;
                // Register the device in the pool once, keyed by the device key
                synchronized (devicePool) {
                    gattManager = new GattManager(bleDevice);
                    if (!((HashMap) devicePool.devices).containsKey(
                            gattManager.bleDevice.getKey())) {
                        ((HashMap) devicePool.devices).put(gattManager.bleDevice.getKey(),
                                gattManager);
                    }
                }
                // connect runs on the GattManager built above whether or not it was the one put in
                // the pool; a key already present leaves the earlier entry in place.
                gattManager.connect(bleDevice, callback);
            }
        } else {
            callback.onConnectFail(bleDevice, new BleException("Bluetooth not " +
                    "enable!"));
        }
    }


    @Override
    public void run() {
        switch (b) {
            case 0:
                ((androidx.fragment.app.g0_2) c).invalidateMenu();
                break;
            case 1: {
                o_2 fullyDrawnReporter = (o_2) c;
                {
                    // Runs the pending runnable at most once. Nulling it afterwards means a later
                    // run of kind 1 on the same target does nothing.
                    Runnable runnable = fullyDrawnReporter.c;
                    if (runnable != null) {
                        runnable.run();
                        fullyDrawnReporter.c = null;
                    }
                }
                break;
            }
            case 2:
                q_2.a(((q_2) c));
                break;
            case 3: {
                // Loads emoji metadata from a fetched font and reports the outcome to the loader's
                // callback h. Both the success path and the failure path end by calling b on the
                // loader.
                androidx.emoji2.text.u_2 loader = (androidx.emoji2.text.u_2) c;
                // Bails out without fetching when no callback is registered, checked under the
                // loader's lock d.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.d();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code, such as 1, throws here and is reported below
                    // through onFailed instead of escaping run.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not"
                                + " OK. (" + resultCode
                                + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        // Each beginSection is matched by an endSection in a finally block, so the
                        // trace stays balanced even when building the typeface or reading the
                        // metadata throws.
                        Trace.beginSection(
                                "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fetcher = loader.c;
                        Context context = loader.a;
                        fetcher.getClass();
                        Typeface typeface = TypefaceFactory.impl.createFromFonts(context,
                                new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a,
                                fontResult.uri);
                        // A null mapped buffer or null typeface counts as a failure and reaches
                        // onFailed through the catch below.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException(
                                    "Unable to open file.");
                        }
                        try {
                            Trace.beginSection(
                                    "EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface,
                                    MetadataListReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the earlier
                    // check, and it is skipped if it is now null.
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable t) {
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.onFailed(t);
                        }
                    }
                    loader.b();
                }
            }
            break;
            case 4: {
                // Pause and stop are dispatched from counters on the process owner. When c is 0,
                // ON_PAUSE is dispatched and d is set; when b is 0 and d is set, ON_STOP is
                // dispatched and e is set. With c = 0 and b = 0 both events fire, in that order;
                // with c = 0 and b = 1 only ON_PAUSE fires.
                androidx.lifecycle.h0_2 processOwner = (androidx.lifecycle.h0_2) c;
                androidx.lifecycle.v_2 registry = processOwner.g;
                int i = processOwner.c;
                if (i == 0) {
                    processOwner.d = true;
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (processOwner.b == 0 && processOwner.d) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP);
                    processOwner.e = true;
                }
            }
            break;
            case 5: {
                Activity activity = (Activity) this.c;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Handler mainHandler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflective path needs the relaunch method. On every
                        // level below 28 it also needs at least one of the two stop methods.
                        // Otherwise it drops to the recreate call at the end.
                        if ((sdk != 26 && sdk != 27 || method != null)
                                && (ActivityRecreateHelper.performStopMethod != null
                                || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                Object token =
                                        ActivityRecreateHelper.tokenField.get(activity);
                                // Both the activity token and the main-thread object must be
                                // non-null, or the code falls through to the plain recreate.
                                if (token != null) {
                                    Object instance =
                                            ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (instance != null) {
                                        Application application =
                                                activity.getApplication();
                                        final RecreateCallbacks callbacks =
                                                new RecreateCallbacks(activity);
                                        // The callbacks are registered, and a RecreateTask
                                        // carrying the token is posted, before the relaunch
                                        // starts. The finally below posts the second task even if
                                        // invoke throws, after which the outer catch leads to the
                                        // plain recreate.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new RecreateTask(0, callbacks, token));
                                        try {
                                            // API 26/27 relaunch through the main thread
                                            if (sdk == 26 || sdk == 27) {
                                                method.invoke(instance, token, null, null, 0, false, null,
                                                        null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Post an operation to the main thread to unregister
                                            // the lifecycle callbacks again.
                                            mainHandler.post(new RecreateTask(application, callbacks, 1,
                                                    false));
                                        }
                                        // Returning skips the fallback recreate once the relaunch
                                        // has been started without error.
                                        return;
                                    }
                                }
                            } catch (Throwable throwable) {
                            }
                        }
                        // Use recreate() as a fallback
                        activity.recreate();
                    }
                }
            }
            break;
            case 6: {
                ProductDao productDao = (ProductDao) c;
                // Nothing is attached when the attacher is null. Otherwise the view and the host
                // are both expected to be FrameLayouts.
                ViewAttacher attacher = (ViewAttacher) productDao.database;
                if (attacher != null) {
                    attacher.attach((AttachableView) (FrameLayout) productDao.view,
                            (FrameLayout) productDao.host, true);
                }
            }
            break;
            case 7: {
                ProgressUpdate update = (ProgressUpdate) c;
                UpdateCallback listener = update.task.listener;
                int i = update.progress;
                // The listener must be an AboutActivity. A progress of 42 shows as 42% and sets
                // the bar to 42.
                UpdateDialog versionDialog = ((AboutActivity) listener).versionDialog;
                TextView textView = versionDialog.progressText;
                textView.setText(i + "%");
                versionDialog.progressBar.setProgress(i);
            }
            break;
            case 8:
                ua.a((ua) c);
                break;
            case 9:
                z8_2.a((z8_2) c);
                break;
            case 10: {
                SettleTask settleTask = (SettleTask) this.c;
                // The posted flag is cleared first so that the settle step below can post this
                // task again.
                settleTask.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTask.behavior;
                DragHelper dragHelper = behavior.j;
                // While the drag helper is still settling, settleTo is called again for the same
                // target. Once settling stops, x(targetState) runs only when field i equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.settleTo(settleTask.targetState);
                } else if (behavior.i == 2) {
                    behavior.x(settleTask.targetState);
                }
            }
            break;
            case 11: {
                RluChartActivity base = (RluChartActivity) this.c;
                final Configuration orientation = base.getResources().getConfiguration();
                // In landscape the height becomes 0, which under ConstraintLayout lets the
                // constraints size the chart. In portrait it is 0.6 of the current width, so 1000
                // px wide gives 600 px. A width of 0, as before layout, also yields a height of 0.
                boolean isHor = orientation.orientation == Configuration.ORIENTATION_LANDSCAPE;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ChartBaseBinding) base.binding).chart.getLayoutParams();
                layoutParams.height = isHor ? 0 : (int) (((ChartBaseBinding) base.binding).chart.getWidth() * 0.6f);
                ((ChartBaseBinding) base.binding).chart.setLayoutParams(layoutParams);
            }
            break;
            case 12: {
                SplashActivity activity = (SplashActivity) c;
                // Finishing after starting MainActivity removes the splash screen from the back
                // stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
            break;
            case 13:
                ((CarouselLayoutManager) this.c).W0();
                break;
            case 14:
                ((ClearIconDelegate) c).animateIcon(true);
                break;
            case 15: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.c;
                // The end icon's checked state and the cached popupShowing flag are both synced to
                // whether the dropdown popup is showing now.
                boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.setEndIconChecked(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
            }
            break;
            case 16: {
                TextInputLayout textInputLayout = (TextInputLayout) c;
                textInputLayout.e.requestLayout();
            }
            break;
            case 17: {
                MediaPlayer mediaPlayer = (MediaPlayer) c;
                // After release the player must not be used again.
                mediaPlayer.release();
            }
            break;
            case 18: {
                BaseActivity baseActivity = (BaseActivity) c;
                // Clears focus and hides the keyboard when the recorded touch-down point lies
                // outside the focused EditText. Other kinds of focused view are left untouched.
                final View focusView = baseActivity.getCurrentFocus();
                final float downX = baseActivity.downX;
                final float downY = baseActivity.downY;
                if (focusView instanceof EditText) {
                    int[] location = {0, 0};
                    focusView.getLocationInWindow(location);
                    int left = location[0], top = location[1];
                    int bottom = top + focusView.getHeight();
                    int right = left + focusView.getWidth();
                    // Bounds are exclusive: with left 100 and width 200, right is 300, so a downX
                    // of 300 counts as outside. The recorded touch point must be in window
                    // coordinates, as returned by getLocationInWindow, for this test to hold.
                    boolean isFocusEditText = (downX > left && downX < right) && (downY > top && downY < bottom);
                    if (!isFocusEditText) {
                        focusView.clearFocus();
                        AppUtils.hideKeyboard(focusView);
                    }
                }
            }
            break;
            case 19: {
                EditText baseEditText = (EditText) c;
                // The rectangle is in the view's own coordinates and covers its full size, which
                // asks its ancestors to scroll the whole field into view.
                Rect rect = new Rect(0, 0, baseEditText.getWidth(), baseEditText.getHeight());
                baseEditText.requestRectangleOnScreen(rect);
            }
            break;
            case 20:
                a();
                break;
            default:
                ((RepeatingAction) c).execute();
                break;
        }
    }

}
