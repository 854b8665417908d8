/*
 * Runs a stored query against the owner's AppDatabase and turns the rows into one of three result
 * shapes chosen by kind. Kind 0 returns the first column of each row as a list of strings, kind 1
 * returns a ProductRecord for every row, and any other kind returns a ProductRecord for the first
 * row only, or null. For the two record kinds, the rows are read twice inside a transaction: a
 * first pass collects each rid, the owner's attachSamples is given that collection, and a second
 * pass builds each CheckRecord and pairs it with the entry for its rid. call() leaves the query as
 * it is; only finalize() calls its u() method.
 */
package app.db.curve;

import android.database.Cursor;

import com.mz.ssreader.logic.db.AppDatabase;

import app.db.entity.CheckRecord;
import app.entity.ProductRecord;
import q.e_2;
import q1.v_2;
import a7.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductQueryCallable implements Callable {
    /**
     * The query run on each call(); the field is final, so repeated calls run the same object, and
     * finalize() calls u() on it.
     */
    public final v_2 query;
    /**
     * Supplies the database, read from its database field and cast to AppDatabase, and for kinds
     * other than 0 also the attachSamples step between the two cursor passes.
     */
    public final ResultDao owner;
    /**
     * Picks the branch in call() and finalize(): 0 and 1 have their own cases, and every other
     * value, negative ones included, takes the default single-record path.
     */
    public final int kind;

    public ProductQueryCallable(ResultDao owner, v_2 query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Every kind takes the same action here. As a finalizer this runs only if and when the garbage
     * collector reclaims the object, so it is not tied to the end of call().
     */
    @Override
    public void finalize() {
        switch (kind) {
            case 0:
                query.u();
                break;
            case 1:
                query.u();
                break;
            default:
                query.u();
                break;
        }
    }

    /**
     * The runtime type of the result depends on kind: an ArrayList of nullable Strings for 0, an
     * ArrayList of ProductRecord for 1, and a single ProductRecord or null otherwise, so callers
     * must cast to match the kind they passed.
     */
    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the owner's database field holds any other
                // type; the same holds in the other two branches.
                AppDatabase appDatabase = (AppDatabase) this.owner.database;
                // Kind 0 runs without the transaction calls that wrap the other two kinds.
                Cursor hqCursor = y8.d_2.H(appDatabase, query, false);
                try {
                    // The row count sizes the list up front; a query with no rows returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(hqCursor.getCount());
                    while (hqCursor.moveToNext()) {
                        // Only column 0 is read, whatever its name, and a SQL NULL becomes a null
                        // element instead of being skipped, so the list has exactly one entry per
                        // row.
                        arrayList.add(hqCursor.isNull(0) ? null : hqCursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    hqCursor.close();
                }
            case 1:
                AppDatabase roomDatabase = (AppDatabase) this.owner.database;
                // The transaction is opened before the query runs, so both cursor passes and the
                // attachSamples call all happen inside it.
                roomDatabase.beginTransaction();
                try {
                    Cursor hqCursorWrapper = y8.d_2.H(roomDatabase, this.query, true);
                    try {
                        // Each column position is looked up by name once, before any row is read,
                        // and reused for every row; rid serves both as the key into the collection
                        // and as the record's id.
                        int hqColumnIndex = a_2.H(hqCursorWrapper, "product_type");
                        int hqColumnIndex2 = a_2.H(hqCursorWrapper, "product_name");
                        int hqColumnIndex3 = a_2.H(hqCursorWrapper, "product_code");
                        int hqColumnIndex4 = a_2.H(hqCursorWrapper, "ding_liang");
                        int hqColumnIndex5 = a_2.H(hqCursorWrapper, "batch");
                        int hqColumnIndex6 = a_2.H(hqCursorWrapper, "operator");
                        int hqColumnIndex7 = a_2.H(hqCursorWrapper, "mark_no");
                        int hqColumnIndex8 = a_2.H(hqCursorWrapper, "remark");
                        int hqColumnIndex9 = a_2.H(hqCursorWrapper, "image");
                        int hqColumnIndex10 = a_2.H(hqCursorWrapper, "upload");
                        int hqColumnIndex11 = a_2.H(hqCursorWrapper, "result");
                        int hqColumnIndex12 = a_2.H(hqCursorWrapper, "create_time");
                        int hqColumnIndex13 = a_2.H(hqCursorWrapper, "rid");
                        // Give every rid an empty list first, then let the owner fill in the related rows.
                        e_2 longSparseMap = new e_2();
                        while (hqCursorWrapper.moveToNext()) {
                            long j = hqCursorWrapper.getLong(hqColumnIndex13);
                            if (longSparseMap.b) longSparseMap.d();
                            // A rid seen on an earlier row is not added again, since h is called
                            // only when q.d_2.b returns a negative value. For rows with rids 5, 5,
                            // 7, h is called twice, for 5 and for 7, while the second pass still
                            // builds three records.
                            boolean z = q.d_2.b(longSparseMap.c, longSparseMap.e, j) >= 0;
                            if (!z) {
                                longSparseMap.h(j, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the next loop's moveToNext starts
                        // again at row 0; without it the cursor would already be past the end and
                        // the method would return an empty list.
                        hqCursorWrapper.moveToPosition(-1);
                        // attachSamples must run here, after every rid has been added and before
                        // any record is built, because the second pass looks up each row's rid in
                        // the collection it was given.
                        this.owner.attachSamples(longSparseMap);
                        ArrayList arrayList2 = new ArrayList(hqCursorWrapper.getCount());
                        while (hqCursorWrapper.moveToNext()) {
                            CheckRecord checkRecord = new CheckRecord();
                            // product_type, ding_liang, upload, result and create_time are read
                            // without an isNull check, unlike the text columns, which map SQL NULL
                            // to a null field.
                            checkRecord.productType = hqCursorWrapper.getInt(hqColumnIndex);
                            checkRecord.productName = hqCursorWrapper.isNull(hqColumnIndex2) ? null : hqCursorWrapper.getString(hqColumnIndex2);
                            checkRecord.productCode = hqCursorWrapper.isNull(hqColumnIndex3) ? null : hqCursorWrapper.getString(hqColumnIndex3);
                            checkRecord.dingLiang = hqCursorWrapper.getInt(hqColumnIndex4);
                            checkRecord.batchNo = hqCursorWrapper.isNull(hqColumnIndex5) ? null : hqCursorWrapper.getString(hqColumnIndex5);
                            checkRecord.operator = hqCursorWrapper.isNull(hqColumnIndex6) ? null : hqCursorWrapper.getString(hqColumnIndex6);
                            checkRecord.markNo = hqCursorWrapper.isNull(hqColumnIndex7) ? null : hqCursorWrapper.getString(hqColumnIndex7);
                            checkRecord.remark = hqCursorWrapper.isNull(hqColumnIndex8) ? null : hqCursorWrapper.getString(hqColumnIndex8);
                            checkRecord.imagePath = hqCursorWrapper.isNull(hqColumnIndex9) ? null : hqCursorWrapper.getString(hqColumnIndex9);
                            checkRecord.upload = hqCursorWrapper.getInt(hqColumnIndex10);
                            checkRecord.result = hqCursorWrapper.getInt(hqColumnIndex11);
                            checkRecord.createTime = hqCursorWrapper.getLong(hqColumnIndex12);
                            checkRecord.id = hqCursorWrapper.getLong(hqColumnIndex13);
                            // Rows that share a rid look up the same key, so with rids 5, 5, 7 the
                            // first two ProductRecords are both built from the lookup for key 5.
                            ArrayList arrayList3 = (ArrayList) longSparseMap.f(null, hqCursorWrapper.getLong(hqColumnIndex13));
                            arrayList2.add(new ProductRecord(checkRecord, arrayList3));
                        }
                        // This is reached only after every row is mapped. An exception skips it,
                        // but endTransaction() still runs in the finally below, after the cursor is closed.
                        roomDatabase.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        hqCursorWrapper.close();
                    }
                } finally {
                    // If y8.d_2.H throws, no cursor exists and only this finally runs; if
                    // beginTransaction() itself throws, neither finally is entered and no
                    // endTransaction() call is made.
                    roomDatabase.endTransaction();
                }
            default:
                // Same transaction and two-pass setup as kind 1, over the same thirteen columns;
                // only the way rows become a result differs.
                AppDatabase roomDatabase2 = (AppDatabase) this.owner.database;
                roomDatabase2.beginTransaction();
                try {
                    Cursor hqCursorWrapper2 = y8.d_2.H(roomDatabase2, this.query, true);
                    try {
                        int hqColumnIndex14 = a_2.H(hqCursorWrapper2, "product_type");
                        int hqColumnIndex15 = a_2.H(hqCursorWrapper2, "product_name");
                        int hqColumnIndex16 = a_2.H(hqCursorWrapper2, "product_code");
                        int hqColumnIndex17 = a_2.H(hqCursorWrapper2, "ding_liang");
                        int hqColumnIndex18 = a_2.H(hqCursorWrapper2, "batch");
                        int hqColumnIndex19 = a_2.H(hqCursorWrapper2, "operator");
                        int hqColumnIndex20 = a_2.H(hqCursorWrapper2, "mark_no");
                        int hqColumnIndex21 = a_2.H(hqCursorWrapper2, "remark");
                        int hqColumnIndex22 = a_2.H(hqCursorWrapper2, "image");
                        int hqColumnIndex23 = a_2.H(hqCursorWrapper2, "upload");
                        int hqColumnIndex24 = a_2.H(hqCursorWrapper2, "result");
                        int hqColumnIndex25 = a_2.H(hqCursorWrapper2, "create_time");
                        int hqColumnIndex26 = a_2.H(hqCursorWrapper2, "rid");
                        // Give every rid an empty list first, then let the owner fill in the related rows.
                        e_2 longSparseMap2 = new e_2();
                        // Every row is scanned here even though only the first is mapped below, so
                        // attachSamples receives rids from rows that are never returned.
                        while (hqCursorWrapper2.moveToNext()) {
                            long j2 = hqCursorWrapper2.getLong(hqColumnIndex26);
                            if (longSparseMap2.b) longSparseMap2.d();
                            boolean z2 = q.d_2.b(longSparseMap2.c, longSparseMap2.e, j2) >= 0;
                            if (!z2) {
                                longSparseMap2.h(j2, new ArrayList());
                            }
                        }
                        hqCursorWrapper2.moveToPosition(-1);
                        this.owner.attachSamples(longSparseMap2);
                        ProductRecord productRecord = null;
                        // Only the first row is used and any further rows are ignored. With no
                        // rows the result is null, and setTransactionSuccessful() is still called.
                        if (hqCursorWrapper2.moveToFirst()) {
                            CheckRecord checkRecord2 = new CheckRecord();
                            checkRecord2.productType = hqCursorWrapper2.getInt(hqColumnIndex14);
                            checkRecord2.productName = hqCursorWrapper2.isNull(hqColumnIndex15) ? null : hqCursorWrapper2.getString(hqColumnIndex15);
                            checkRecord2.productCode = hqCursorWrapper2.isNull(hqColumnIndex16) ? null : hqCursorWrapper2.getString(hqColumnIndex16);
                            checkRecord2.dingLiang = hqCursorWrapper2.getInt(hqColumnIndex17);
                            checkRecord2.batchNo = hqCursorWrapper2.isNull(hqColumnIndex18) ? null : hqCursorWrapper2.getString(hqColumnIndex18);
                            checkRecord2.operator = hqCursorWrapper2.isNull(hqColumnIndex19) ? null : hqCursorWrapper2.getString(hqColumnIndex19);
                            checkRecord2.markNo = hqCursorWrapper2.isNull(hqColumnIndex20) ? null : hqCursorWrapper2.getString(hqColumnIndex20);
                            checkRecord2.remark = hqCursorWrapper2.isNull(hqColumnIndex21) ? null : hqCursorWrapper2.getString(hqColumnIndex21);
                            checkRecord2.imagePath = hqCursorWrapper2.isNull(hqColumnIndex22) ? null : hqCursorWrapper2.getString(hqColumnIndex22);
                            checkRecord2.upload = hqCursorWrapper2.getInt(hqColumnIndex23);
                            checkRecord2.result = hqCursorWrapper2.getInt(hqColumnIndex24);
                            checkRecord2.createTime = hqCursorWrapper2.getLong(hqColumnIndex25);
                            checkRecord2.id = hqCursorWrapper2.getLong(hqColumnIndex26);
                            // Only the first row's rid is looked up; with rows whose rids are 9
                            // then 4, key 9 is used and the entry for 4 is never read.
                            ArrayList arrayList4 = (ArrayList) longSparseMap2.f(null, hqCursorWrapper2.getLong(hqColumnIndex26));
                            productRecord = new ProductRecord(checkRecord2, arrayList4);
                        }
                        // Like kind 1, this is skipped if any read throws, and endTransaction() runs
                        // regardless.
                        roomDatabase2.setTransactionSuccessful();
                        return productRecord;
                    } finally {
                        hqCursorWrapper2.close();
                    }
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
