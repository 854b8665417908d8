package app.db.device;

import java.util.concurrent.Callable;

/**
 * kind 0 deletes the stored devices of an array of MACs, any other kind the one device of a MAC.
 * The result is the number of rows deleted.
 */
public final class DeviceDaoCall implements Callable {
    public final int kind;
    public final DeviceDao dao;
    public final Object macs;

    public DeviceDaoCall(int kind, DeviceDao dao, Object macs) {
        this.kind = kind;
        this.dao = dao;
        this.macs = macs;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return Integer.valueOf(dao.delete((String[]) macs));
            default:
                return Integer.valueOf(dao.delete((String) macs));
        }
    }
}
