/*
 * Turns the rows of a prepared device query into CurveData objects when called, then shapes the
 * result by kind: a list for the full listing, or one row or null for a lookup by MAC. DeviceDao
 * builds the query and picks the kind, and the callable holds the query from then on.
 */
package app.db.curve;

import android.database.Cursor;

import app.db.device.DeviceDao;
import app.entity.CurveData;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import q1.v_2;

/**
 * Runs a `device` query and maps its rows: kinds 0 and 1 give the list of rows, any other kind the
 * first row or null. The query is released when the callable is collected.
 */
public final class DeviceQueryCallable implements Callable {
    public final DeviceDao owner;
    public final v_2 query;
    public final int kind;

    public DeviceQueryCallable(DeviceDao owner, v_2 query, int kind) {
        this.owner = owner;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void finalize() {
        query.u();
    }

    @Override
    public Object call() {
        AppDatabase database = owner.database;
        Cursor cursor = y8.d_2.H(database, query, false);
        try {
            // Columns are looked up by name, so the mapping works with SELECT * whatever the
            // column order.
            int macCol = a7.a_2.H(cursor, "mac");
            int timeCol = a7.a_2.H(cursor, "update_time");
            int dataCol = a7.a_2.H(cursor, "data");
            int nameCol = a7.a_2.H(cursor, "name");
            // The list is sized to the row count, so it does not have to grow while it fills.
            ArrayList devices = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // mac, data and name may be NULL and become null. update_time is read directly as
                // a long.
                devices.add(new CurveData(cursor.isNull(macCol) ? null : cursor.getString(macCol), cursor.getLong(timeCol),
                        cursor.isNull(dataCol) ? null : cursor.getString(dataCol),
                        cursor.isNull(nameCol) ? null : cursor.getString(nameCol)));
            }
            switch (kind) {
                case 0:
                case 1:
                    return devices;
                default:
                    // Rows are replaced per MAC on save, so a lookup by MAC expects at most one
                    // row. An empty cursor gives null.
                    return devices.isEmpty() ? null : devices.get(0);
            }
        } finally {
            // The cursor is closed in every case, including when a column lookup or a mapping step
            // throws.
            cursor.close();
        }
    }
}
