/*
 * Exposes the device table, newest update_time first, as observable data. A live query feeds
 * deviceListSource, and devices derives its value from that source through MultiTypeHandler code
 * 22.
 */
package com.mz.ssreader.ui.device;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.m0_2;

import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.logic.db.AppDatabase;

import app.db.curve.DeviceQueryCallable;
import app.db.device.DeviceDao;

import app.db.DatabaseHolder;

import app.handler.MultiTypeHandler;

import q1.v_2;
import q1.y_2;

public class DeviceParamViewModel extends BaseViewModel {
    public final y_2 deviceListSource;

    public final MutableLiveData devices;

    public DeviceParamViewModel() {
        DeviceDao deviceDao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
        // The query takes no bind arguments and selects mac, update_time, data and name.
        v_2 deviceQuery = v_2.d(0,
                "SELECT `device`.`mac` AS `mac`, `device`.`update_time` AS `update_time`, `device`.`data` AS `data`, `device`.`name` AS `name` FROM device ORDER BY update_time DESC");
        // Live query that re-runs whenever the device table changes
        deviceListSource = ((AppDatabase) deviceDao.database).invalidationTracker.createLiveData(
                new String[]{"device"}, false, new DeviceQueryCallable(deviceDao, deviceQuery, 0));
        devices = m0_2.f(deviceListSource,
                new MultiTypeHandler(22));
    }
}
