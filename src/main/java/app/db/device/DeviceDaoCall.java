/*
 * Adapts DeviceDao's write methods to Callable, chosen by kind. The untyped arg must match the
 * type that kind expects, or the cast throws.
 */
package app.db.device;

import app.entity.CurveData;

import java.util.concurrent.Callable;

/**
 * kind 0 deletes the stored devices of an array of MACs, kind 1 the one device of a MAC; both give
 * the number of rows deleted. Any other kind stores a device row (replacing the one with its MAC)
 * and gives that row.
 */
public final class DeviceDaoCall implements Callable {
    public final int kind;
    public final DeviceDao dao;
    public final Object arg;

    public DeviceDaoCall(int kind, DeviceDao dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return Integer.valueOf(dao.delete((String[]) arg));
            case 1:
                // A single MAC goes through the varargs delete as a one-element array.
                return Integer.valueOf(dao.delete((String) arg));
            default:
                dao.save((CurveData) arg);
                // Returns the same instance that was saved, not a row read back from the table.
                return arg;
        }
    }
}
