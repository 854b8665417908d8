package app.ble.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.model.BleDevice;
import app.ble.presenter.ScanPresenter;

import java.util.ArrayList;

/**
 * 주기적으로 스캔된 디바이스 목록을 정리하고 갱신하는 핸들러
 */
public final class ScanRefreshHandler extends Handler {

    public final ScanPresenter presenter;

    /**
     * Scratch lists, cleared and refilled on every message.
     */
    public final ArrayList matched = new ArrayList();
    public final ArrayList newDevices = new ArrayList();
    public final ArrayList keptDevices = new ArrayList();

    /**
     * ScanRefreshHandler 인스턴스를 생성한다.
     *
     * @param presenter 부모 ScanPresenter 참조.
     * @param looper 틱 루프를 실행할 looper 객체.
     */
    public ScanRefreshHandler(final ScanPresenter presenter, final Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(final Message msg) {
        final ScanPresenter presenter = this.presenter;
        final ArrayList registeredMacs = presenter.registeredMacs;
        final ArrayList devices = presenter.devices;

        // 등록된 MAC 순서대로 자리를 마련한다.
        matched.clear();
        // One null slot per registered MAC, so a device lands at the index of its MAC.
        for (int k = 0; k < registeredMacs.size(); k++) {
            matched.add(null);
        }
        newDevices.clear();
        keptDevices.clear();

        // A message with what 1 forces a refresh. Otherwise the list is refreshed only when a
        // device has expired.
        boolean notify = msg.what == 1;
        final long now = System.currentTimeMillis();
        for (final Object device : devices) {
            BleDevice entry = (BleDevice) device;
            // 3초 넘게 갱신되지 않은 디바이스는 목록에서 뺀다.
            if (now - entry.timestamp <= 3000L) {
                int index = registeredMacs.indexOf(entry.getMac());
                // If two devices share a registered MAC, the later one overwrites the slot. A MAC
                // listed twice only ever matches its first index.
                if (index != -1) {
                    matched.set(index, entry);
                } else {
                    newDevices.add(entry);
                }
            } else {
                notify = true;
            }
        }

        for (final Object slot : matched) {
            BleDevice entry = (BleDevice) slot;
            // A registered device not seen within the window leaves an empty slot, which is
            // skipped.
            if (entry == null) {
                continue;
            }
            keptDevices.add(entry);
        }
        devices.clear();
        // 등록된 MAC에 해당하는 항목은 항상 앞에 배치한다.
        devices.addAll(keptDevices);
        devices.addAll(newDevices);
        presenter.adapter.registeredCount = keptDevices.size();

        // 검색 결과창을 갱신하고 다시 틱을 설정한다.
        if (notify) {
            // Newly seen devices alone do not trigger a refresh.
            presenter.refreshList();
        }
        // Each tick schedules the next one 1.5 seconds later with what 0.
        sendEmptyMessageDelayed(0, 1500L);
    }
}
