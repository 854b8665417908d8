package app.ble.callback;

import app.ble.BleManager;
import app.ble.model.BleDevice;
import app.ble.presenter.ScanPresenter;
import app.db.DatabaseHolder;
import app.db.device.DeviceDao;
import app.db.device.DeviceDaoCall;
import app.rx.TaskScheduler;
import app.rx.android.MainThreadHolder;
import app.rx.function.ValueConsumer;
import app.rx.operator.CallableSource;
import app.rx.operator.CompositeOperator;
import app.rx.pool.SchedulerPool;
import app.rx.scheduler.WorkerScheduler;
import app.rx.scheduling.ScheduledSource;
import app.ui.listener.ItemListener;

import java.util.ArrayList;
import java.util.Objects;

/** 다중 사용 시나리오를 위한 범용 콜백 클래스 */
public final class CommandCallback implements ValueConsumer, ItemListener {

    /**
     * With 0, accept closes the dialog. Any other value makes it save the registered devices.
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
                DeviceListAdapter adapter = (DeviceListAdapter) presenter.adapter;
                // Only the leading visibleCount devices, the registered ones, are collected. With
                // none, nothing happens and no progress is shown.
                if (adapter.visibleCount >= 1) {
                    presenter.showProgress();
                    ((BleManager) presenter.manager).stopScan();
                    // The array is sized from visibleCount, so devices must hold at least that
                    // many entries.
                    String[] selected = new String[adapter.visibleCount];
                    for (int i = 0; i < adapter.visibleCount; i++) {
                        selected[i] = ((BleDevice) ((ArrayList) presenter.devices).get(i)).getMac();
                    }
                    // The DAO call runs on the background scheduler. Its result arrives on the
                    // main thread at StageObserver type 2, which hides progress and reloads.
                    DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
                    DeviceDaoCall call = new DeviceDaoCall(0, dao, selected);
                    CallableSource source = new CallableSource(2, call);
                    WorkerScheduler scheduler = SchedulerPool.background;
                    // Throws NullPointerException here if the background pool has not been set.
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    ScheduledSource scheduled = new ScheduledSource(source, scheduler, 1);
                    CompositeOperator subscribed = new CompositeOperator(4, scheduled, scheduler);
                    TaskScheduler mainScheduler = MainThreadHolder.scheduler();
                    new CompositeOperator(3, subscribed, mainScheduler).subscribe(new StageObserver(presenter, 2));
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(final int position) {

        final ScanPresenter presenter = this.presenter;
        // Any exception from this block is swallowed, so a click never reports a failure.
        try {
            // An out-of-range position yields null and the click does nothing. StageObserver type
            // 1 handles the single-MAC result the same way as type 2.
            BleDevice selected = (BleDevice) ((DeviceListAdapter) presenter.adapter).getItemOrNull(position);
            if (selected != null) {
                presenter.showProgress();
                ((BleManager) presenter.manager).stopScan();
                String mac = selected.getMac();
                DeviceDao dao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
                DeviceDaoCall call = new DeviceDaoCall(1, dao, mac);
                CallableSource source = new CallableSource(2, call);
                WorkerScheduler scheduler = SchedulerPool.background;
                Objects.requireNonNull(scheduler, "scheduler is null");
                ScheduledSource scheduled = new ScheduledSource(source, scheduler, 1);
                CompositeOperator subscribed = new CompositeOperator(4, scheduled, scheduler);
                TaskScheduler mainScheduler = MainThreadHolder.scheduler();
                new CompositeOperator(3, subscribed, mainScheduler).subscribe(new StageObserver(presenter, 1));
            }
        } catch (Throwable ignored) {
        }
    }
}
