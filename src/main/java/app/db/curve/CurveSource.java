/*
 * Clears the device table when run and returns the number of deleted rows, boxed as an Integer;
 * the caller decides when to run it.
 */
package app.db.curve;

import app.db.device.DeviceDao;

import java.util.concurrent.Callable;

/**
 * Run once after the app's version changes: drops the stored devices, so each reader's
 * calibration model is fetched again in the new version's form. The result is the number of rows
 * dropped.
 */
public final class CurveSource implements Callable {
    public final DeviceDao dao;

    public CurveSource(DeviceDao dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        return Integer.valueOf(dao.deleteAll());
    }
}
