/*
 * Serves a scan screen's presenter in two ways. accept either closes the screen or, for a nonzero
 * type, gathers the MACs of the registered devices at the head of the list. onItemClick takes the
 * device at a tapped position. Both paths show progress, stop scanning, wrap a DeviceDaoCall on
 * the device DAO in the same chain of wrappers, and subscribe a StageObserver whose success
 * handler hides progress and reloads.
 */
package app.ble.callback;

import app.ble.BleManager;
import app.ble.model.BleDevice;
import app.ble.presenter.ScanPresenter;
import app.db.DatabaseHolder;
import app.db.device.DeviceDao;
import app.db.device.DeviceDaoCall;
import a7.l_2;
import d7.ClickAction;
import j7.c_2;
import j7.l0_2;
import m7.j_2;
import r7.e_2;
import app.ui.listener.ItemListener;

import java.util.ArrayList;
import java.util.Objects;

/** 다중 사용 시나리오를 위한 범용 콜백 클래스 */
public final class CommandCallback implements ClickAction, ItemListener {

    /**
     * With 0, accept closes the dialog. Any other value makes it delete the registered devices.
     */
    public final int type;
    public final ScanPresenter presenter;

    public CommandCallback(ScanPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object ignored) {

        switch (this.type) {
            case 0: {
                presenter.dismiss();
                break;
            }
            default: {

                final ScanPresenter presenter = this.presenter;
                DeviceListAdapter adapter = presenter.adapter;
                // Only the leading registeredCount devices, the registered ones, are collected. With
                // none, nothing happens and no progress is shown.
                if (adapter.registeredCount >= 1) {
                    // StageObserver's success handler is what hides this progress again.
                    presenter.showProgress();
                    ((BleManager) presenter.manager).cancelScan();
                    // The array is sized from registeredCount, so devices must hold at least that
                    // many entries.
                    String[] selected = new String[adapter.registeredCount];
                    // Example: registeredCount 2 with devices [A, B, C] copies the MACs of A and
                    // B. C is a scanned device that is not registered and is left out, because
                    // ScanRefreshHandler puts registered devices first.
                    for (int i = 0; i < adapter.registeredCount; i++) {
                        selected[i] = ((BleDevice) ((ArrayList) presenter.devices).get(i)).getMac();
                    }
                    DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
                    DeviceDaoCall call = new DeviceDaoCall(0, dao, selected);
                    l0_2 source = new l0_2(2, call);
                    j_2 scheduler = e_2.b;
                    // A null scheduler fails here with a NullPointerException, before any wrapper
                    // is built or subscribed.
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    k7.b_2 scheduled = new k7.b_2(source, scheduler, 1);
                    c_2 subscribed = new c_2(4, scheduled, scheduler);
                    l_2 mainScheduler = z6.b_2.a();
                    // Observer type 2 goes to StageObserver's default branch, which stores the
                    // subscription in the presenter and, on success, hides progress and reloads.
                    new c_2(3, subscribed, mainScheduler).c(new StageObserver(presenter, 2));
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(final int position) {

        final ScanPresenter presenter = this.presenter;
        // Any Throwable from the lookup or from building the chain is swallowed, so a failed tap
        // reports nothing.
        try {
            BleDevice selected = (BleDevice) ((DeviceListAdapter) presenter.adapter).getItemOrNull(position);
            // When no item comes back for the position, the tap does nothing else.
            if (selected != null) {
                presenter.showProgress();
                ((BleManager) presenter.manager).cancelScan();
                String mac = selected.getMac();
                DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
                DeviceDaoCall call = new DeviceDaoCall(1, dao, mac);
                l0_2 source = new l0_2(2, call);
                j_2 scheduler = e_2.b;
                Objects.requireNonNull(scheduler, "scheduler is null");
                k7.b_2 scheduled = new k7.b_2(source, scheduler, 1);
                c_2 subscribed = new c_2(4, scheduled, scheduler);
                l_2 mainScheduler = z6.b_2.a();
                // Type 1 gets the same success handling as type 2: hide progress, then reload.
                new c_2(3, subscribed, mainScheduler).c(new StageObserver(presenter, 1));
            }
        } catch (Throwable ignored) {
        }
    }
}
