/*
 * Builds the device picker dialog from popup_device and runs its list. show opens the dialog,
 * reloads and starts refreshHandler on the main looper. reload stops the running scan and query,
 * empties devices and registeredMacs, then starts the stored-device query. Closing the dialog by
 * any path runs stop, which cancels the scan, drops all pending refresh messages and disposes the
 * query.
 */
package app.ble.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleManager;
import app.ble.callback.CommandCallback;
import app.ble.callback.CommandCompletionCallback;
import app.ble.callback.DeviceListAdapter;
import app.ble.callback.ScanRefreshHandler;
import app.ble.callback.StageObserver;
import app.db.DatabaseHolder;
import app.export.AppUtils;
import bluetooth.BluetoothAdapterHolder;
import d7.ClickAction;
import com.mz.ssreader.ui.common.BleScanCallback;

import com.mz.ssr990.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The device picker. Registered readers come first (with a close icon that unpairs them), then the
 * readers an endless scan finds. Picking a row hands the device to onComplete; the scan-code button
 * hands null, for the caller to open the code scanner.
 */
public final class ScanPresenter {
    private final Dialog dialog;
    private final View progressView;
    public final DeviceListAdapter adapter;
    /** Listed devices, the registered ones first. */
    public final ArrayList devices = new ArrayList();
    /** MACs of the registered devices, latest first. */
    public final ArrayList registeredMacs = new ArrayList();
    public final BleManager manager = BluetoothAdapterHolder.instance;
    public final BleScanCallback scanCallback = new BleScanCallback(2, this);
    public final ScanRefreshHandler refreshHandler = new ScanRefreshHandler(this, Looper.getMainLooper());
    /**
     * The current query subscription, or null; disposeSubscription disposes it and clears the
     * field, so a second call does nothing.
     */
    public b7.b_2 subscription;

    public ScanPresenter(Activity activity, ClickAction onComplete) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_device, null);
        progressView = content.findViewById(R.id.progress);
        RecyclerView list = content.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeviceListAdapter(R.layout.item_popup_device, devices);
        // One CommandCallback of kind 1 serves both the row close icon and btn_delete, and one
        // CommandCompletionCallback serves both row taps and btn_select, so each pair behaves
        // alike.
        CommandCallback unpair = new CommandCallback(this, 1);
        CommandCompletionCallback complete = new CommandCompletionCallback(this, onComplete);
        adapter.addChildClickViewIds(R.id.iv_close);
        adapter.m = unpair;
        adapter.onItemClickListener = complete;
        list.setAdapter(adapter);
        AppUtils.setThrottledClick(content.findViewById(R.id.btn_select), complete);
        AppUtils.setThrottledClick(content.findViewById(R.id.btn_delete), unpair);
        AppUtils.setThrottledClick(content.findViewById(R.id.btn_cancel), new CommandCallback(this, 0));
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // Closing the dialog, whether through dismiss() or otherwise, passes through stop, so
        // closing it ends the scan and the refreshes.
        dialog.setOnDismissListener(d -> stop());
    }

    public final void show() {
        // A second call while the dialog is open returns early, so the list is not reloaded and no
        // second refresh message is queued.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        reload();
        refreshHandler.sendEmptyMessage(0);
    }

    public final void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Lists the registered devices again and restarts the scan; StageObserver 0 takes the stored
     * devices, fills registeredMacs and starts scanning.
     */
    public final void reload() {
        // The old scan and query are stopped first, so nothing from the previous pass is still
        // feeding the lists when they are emptied.
        manager.cancelScan();
        disposeSubscription();
        registeredMacs.clear();
        devices.clear();
        // registeredCount returns to 0 along with the lists, so the adapter counts no registered
        // rows until the new query fills them.
        adapter.registeredCount = 0;
        refreshList();
        j7.l0_2 source = DatabaseHolder.getInstance().deviceDao.queryAll();
        m7.j_2 scheduler = r7.e_2.b;
        // Throws NullPointerException with "scheduler is null" when the scheduler is unset, before
        // anything subscribes.
        Objects.requireNonNull(scheduler, "scheduler is null");
        k7.b_2 subscribed = new k7.b_2(source, scheduler, 1);
        j7.c_2 mapped = new j7.c_2(4, subscribed, scheduler);
        new j7.c_2(3, mapped, z6.b_2.a()).c(new StageObserver(this, 0));
    }

    public final void refreshList() {
        adapter.d();
    }

    private void stop() {
        manager.cancelScan();
        refreshHandler.removeCallbacksAndMessages(null);
        disposeSubscription();
    }

    private void disposeSubscription() {
        if (subscription != null) {
            subscription.c();
            subscription = null;
        }
    }
}
