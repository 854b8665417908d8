package com.mz.ssreader.ui.device;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.m0_2;

import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.logic.db.AppDatabase;

import dao.DeviceDao;
import dao.QueryCallable;

import data.DatabaseHolder;

import app.handler.MultiTypeHandler;

import query.QueryLiveData;
import query.SupportQuery;

public class DeviceParamViewModel extends BaseViewModel {
    public final QueryLiveData deviceListSource;

    public final c0_2 devices;

    public DeviceParamViewModel() {
        DeviceDao deviceDao = (DeviceDao) DatabaseHolder.getInstance().deviceDao;
        // Takes no bind arguments. Rows come newest first by update_time.
        SupportQuery deviceQuery = SupportQuery.acquire(0,
                "SELECT `device`.`mac` AS `mac`, `device`.`update_time` AS `update_time`, `device`.`data` AS `data`, `device`.`name` AS `name` FROM device ORDER BY update_time DESC");
        // Live query that re-runs whenever the device table changes
        deviceListSource = ((AppDatabase) deviceDao.database).invalidationTracker.createLiveData(
                new String[]{"device"}, false, new QueryCallable(deviceDao, deviceQuery, 0));
        // devices is derived from deviceListSource through MultiTypeHandler code 22.
        devices = m0_2.f(deviceListSource,
                new MultiTypeHandler(22));
    }
}
