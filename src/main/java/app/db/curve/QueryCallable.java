/*
 * Turns every row of a prepared product_sample query into a ProductSample. Each column is looked
 * up by name and passed in the constructor's positional order. The DAO supplies the database
 * through its context field, along with the query. kind is accepted but not stored, so every
 * instance returns the full list.
 */
package app.db.curve;

import android.database.Cursor;

import app.db.entity.ProductSample;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import q1.v_2;

/**
 * Runs a `product_sample` query of the sample DAO and maps every row. Kind 2 is the only kind the
 * DAO builds. The query is released when the callable is collected, as the live data re-runs it.
 */
public final class QueryCallable implements Callable {
    public final ProductSampleDao owner;
    public final v_2 query;

    public QueryCallable(int kind, ProductSampleDao owner, v_2 query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.u();
    }

    @Override
    public Object call() {
        // The owner's context is cast to AppDatabase. A context of any other type fails here with
        // a ClassCastException before any query runs.
        AppDatabase database = (AppDatabase) owner.context;
        Cursor cursor = y8.d_2.H(database, query, false);
        try {
            int sidCol = a7.a_2.H(cursor, "sid");
            int pidCol = a7.a_2.H(cursor, "pid");
            int tidCol = a7.a_2.H(cursor, "tid");
            int nameCol = a7.a_2.H(cursor, "sample_name");
            int unitCol = a7.a_2.H(cursor, "unit");
            int rangeMaxCol = a7.a_2.H(cursor, "curve_range_max");
            int rangeMinCol = a7.a_2.H(cursor, "curve_range_min");
            int lengthCol = a7.a_2.H(cursor, "length");
            int dilutionCol = a7.a_2.H(cursor, "dilution_factor");
            int dingCol = a7.a_2.H(cursor, "ding_liang");
            int versionCol = a7.a_2.H(cursor, "version");
            int methodCol = a7.a_2.H(cursor, "method");
            int updateCol = a7.a_2.H(cursor, "update_time");
            // The list is presized from the row count; for example, 12 rows give a 12-slot list
            // with no regrowth.
            ArrayList samples = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments must follow the ProductSample constructor exactly. sid, pid, tid and
                // the numeric columns are read without null checks, while the four text columns
                // turn NULL into null.
                samples.add(new ProductSample(cursor.getInt(sidCol), cursor.getInt(pidCol), cursor.getInt(tidCol),
                        cursor.isNull(nameCol) ? null : cursor.getString(nameCol),
                        cursor.isNull(unitCol) ? null : cursor.getString(unitCol),
                        cursor.getFloat(rangeMaxCol), cursor.getFloat(rangeMinCol),
                        cursor.isNull(lengthCol) ? null : cursor.getString(lengthCol),
                        cursor.getInt(dilutionCol), cursor.getInt(dingCol), cursor.getInt(versionCol),
                        cursor.isNull(methodCol) ? null : cursor.getString(methodCol), cursor.getLong(updateCol)));
            }
            // Always a list, possibly empty, never null.
            return samples;
        } finally {
            cursor.close();
        }
    }
}
