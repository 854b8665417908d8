/*
 * Holds the insert and delete adapters and two photo-path statements for the result tables, all
 * built once per database. Saving and deleting run as static helpers that take the DAO and expect
 * the caller to wrap them in a transaction. attachSamples loads detail rows in bulk into a keyed
 * map of records. A record row is written before its items so the items can carry its new id, and
 * deletion walks records and their items through separate adapters.
 */
package app.db.curve;

import android.database.Cursor;

import app.db.entity.CheckRecord;
import app.db.entity.TestItem;
import app.entity.ProductRecord;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q1.v_2;

/**
 * The DAO of the `result` table and its `result_detail` rows: saving a check, the photo path,
 * deleting records, and filling records with their items.
 */
public final class ResultDao {
    public final AppDatabase database;
    public final DaoEntityAdapter recordInsertAdapter;
    public final DaoEntityAdapter detailInsertAdapter;
    public final CurveDeleteAdapter recordDeleteAdapter;
    public final CurveDeleteAdapter detailDeleteAdapter;
    public final CheckRecordStatement setImageStatement;
    public final CheckRecordStatement clearImageStatement;

    public ResultDao(AppDatabase database) {
        this.database = database;
        // Each adapter and statement is created once here and reused by every later call.
        this.recordInsertAdapter = new DaoEntityAdapter(database, 5);
        this.detailInsertAdapter = new DaoEntityAdapter(database, 6);
        this.recordDeleteAdapter = new CurveDeleteAdapter(database, 0);
        this.detailDeleteAdapter = new CurveDeleteAdapter(database, 1);
        this.setImageStatement = new CheckRecordStatement(database, 0);
        this.clearImageStatement = new CheckRecordStatement(database, 1);
    }

    /** The record a statement is about to be bound for must exist. */
    public static void validate(CheckRecord record) {
        Objects.requireNonNull(record, "record");
    }

    /**
     * Inserts the record as a new `result` row and its items as `result_detail` rows of it. The
     * record and the items get their new ids. The caller holds the transaction.
     */
    public static void saveCheck(ResultDao dao, CheckRecord record, List items) {
        dao.database.assertNotSuspendingTransaction();
        record.id = -1L;
        // The record must be inserted first, because its returned id is copied into each item's
        // rid below, which links the detail rows to it.
        record.id = dao.recordInsertAdapter.q(record);
        for (Object obj : items) {
            TestItem item = (TestItem) obj;
            item.rid = record.id;
            // did is reset before each item's insert and then overwritten by the adapter's return
            // value, so a reused TestItem starts from 0 rather than an earlier id.
            item.did = 0L;
            item.did = dao.detailInsertAdapter.q(item);
        }
    }

    /** Deletes each record's `result` row and its `result_detail` rows. The caller holds the transaction. */
    public static void updateRecords(ResultDao dao, List records) {
        dao.database.assertNotSuspendingTransaction();
        for (Object obj : records) {
            ProductRecord productRecord = (ProductRecord) obj;
            // The record row and each detail row go through different delete adapters, kinds 0 and
            // 1. An empty item list deletes only the record row.
            dao.recordDeleteAdapter.handle(productRecord.record);
            for (Object item : productRecord.items) {
                dao.detailDeleteAdapter.handle(item);
            }
        }
    }

    /**
     * Fills the list stored under each rid with that record's `result_detail` rows, in did order.
     * Keys are queried in chunks of 999, SQLite's default limit of bound arguments.
     */
    public void attachSamples(q.e_2 map) {
        if (map.b) map.d();
        int size = map.e;
        // Example: 2500 keys run three queries, starting at 0, 999 and 1998, with 999, 999 and 502
        // placeholders.
        for (int start = 0; start < size; start += 999) {
            int count = Math.min(999, size - start);
            StringBuilder sql = new StringBuilder("SELECT `item_name`,`sample_name`,`unit`,`curve_range_max`,`curve_range_min`,`result`,`rlu`,`rid`,`did` FROM `result_detail` WHERE `rid` IN (");
            for (int i = 0; i < count; i++) {
                // Puts one ? per key in this chunk; three keys give (?,?,?).
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(") ORDER BY `did`");
            v_2 query = v_2.d(count, sql.toString());
            for (int i = 0; i < count; i++) {
                // Placeholder positions count from 1, so the key at start+i goes to position i+1.
                query.i(i + 1, map.c[start + i]);
            }
            Cursor cursor = y8.d_2.H(database, query, false);
            try {
                while (cursor.moveToNext()) {
                    // Column 7 is rid, following the order of the SELECT list. A row whose rid
                    // finds no list in the map is skipped.
                    ArrayList items = (ArrayList) map.f(null, cursor.getLong(7));
                    if (items == null) {
                        continue;
                    }
                    // The constructor takes columns 0 to 4. The remaining four columns are
                    // assigned afterwards because the constructor has no parameters for them.
                    TestItem item = new TestItem(cursor.isNull(0) ? null : cursor.getString(0),
                            cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.getFloat(3), cursor.getFloat(4));
                    item.result = cursor.getInt(5);
                    item.value = cursor.getFloat(6);
                    item.rid = cursor.getLong(7);
                    item.did = cursor.getLong(8);
                    items.add(item);
                }
            } finally {
                cursor.close();
                // The cursor is closed and query.u() runs in every case, before the next chunk
                // starts.
                query.u();
            }
        }
    }
}
