/*
 * Builds one insert adapter and two delete statements over the device table at construction and
 * reuses them for every call. Reads return wrappers around DeviceQueryCallable, whose kind decides
 * between a list and a single row. Writes run synchronously, each in its own transaction, after
 * checking that no suspending transaction is open. DeviceDaoCall routes to the write methods by
 * kind.
 */
package app.db.device;

import app.db.curve.DeviceQueryCallable;
import app.entity.CurveData;
import app.handler.ResultHandler;

import com.mz.ssreader.logic.db.AppDatabase;

import q1.v_2;

/**
 * The DAO of the `device` table: the paired readers and the calibration model each last
 * reported.
 */
public final class DeviceDao {
    public final AppDatabase database;
    public final q1.d_2 insertAdapter;
    public final q.k_2 deleteStatement;
    public final q.k_2 clearStatement;

    public DeviceDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new q1.d_2(database) {
            @Override
            public String k() {
                // OR REPLACE makes a second save of the same MAC overwrite the first, so the table
                // keeps one row per MAC.
                return "INSERT OR REPLACE INTO `device` (`mac`,`update_time`,`data`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void p(u1.f statement, Object entity) {
                CurveData device = (CurveData) entity;
                // Bind positions 1 to 4 follow the column list above. mac and data are bound as
                // they are, and only name has a null branch.
                statement.b(1, device.mac);
                statement.i(2, device.time);
                statement.b(3, device.data);
                if (device.name == null) {
                    statement.g(4);
                } else {
                    statement.b(4, device.name);
                }
            }
        };
        this.deleteStatement = new q.k_2(database) {
            @Override
            public String k() {
                return "DELETE FROM device WHERE mac = ?";
            }
        };
        this.clearStatement = new q.k_2(database) {
            @Override
            public String k() {
                return "DELETE FROM device";
            }
        };
    }

    /** A Single of the stored row of this MAC, or null when there is none. */
    public j7.l0_2 queryByMac(String mac) {
        // A null MAC takes its own branch. In SQL, an = comparison with a NULL argument matches no
        // row.
        v_2 query = v_2.d(1, "SELECT * FROM device WHERE mac = ?");
        if (mac == null) {
            query.g(1);
        } else {
            query.b(1, mac);
        }
        // Kind 2 makes the callable return the first row or null instead of a list.
        return new j7.l0_2(1, new ResultHandler(11, new DeviceQueryCallable(this, query, 2)));
    }

    /** A Single of every stored row, the latest updated first (the device picker, check helper). */
    public j7.l0_2 queryAll() {
        v_2 query = v_2.d(0, "SELECT * FROM device ORDER BY update_time DESC");
        // Kind 1 returns the whole list; an empty table gives an empty list.
        return new j7.l0_2(1, new ResultHandler(11, new DeviceQueryCallable(this, query, 1)));
    }

    /** Stores the row, replacing the one with the same MAC, in its own transaction. */
    public void save(CurveData device) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.q(device);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, this step is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the rows of the MACs in one transaction and returns how many went. */
    public int delete(String... macs) {
        database.assertNotSuspendingTransaction();
        int count = 0;
        database.beginTransaction();
        try {
            // An empty array still opens and commits a transaction and returns 0.
            for (String mac : macs) {
                // A statement is taken and handed back once per MAC, inside try/finally, so it is
                // returned even when binding or executing throws.
                u1.f statement = deleteStatement.a();
                try {
                    statement.b(1, mac);
                    // Example: MACs A, B, A, where both rows exist, give 2, because the repeated A
                    // finds nothing left to delete.
                    count += statement.N();
                } finally {
                    deleteStatement.m(statement);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /** Deletes every row and returns how many went. */
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction opens and handed back only after it ends,
        // in the same finally block.
        u1.f statement = clearStatement.a();
        database.beginTransaction();
        try {
            int count = statement.N();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            clearStatement.m(statement);
        }
    }
}
