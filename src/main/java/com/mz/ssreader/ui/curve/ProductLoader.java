/*
 * Database jobs for product curves, with the payload typed by the method that runs. Method a
 * replaces the stored curves with the ArrayList payload inside one transaction and then signals
 * completion. Method b reads the keyword from a CurveViewModel payload and finds each distinct pid
 * whose name, code or batch contains it. It then loads every row of each pid and hands the
 * callback a list of ProductGroup sorted newest first. Calling a method with the other kind of
 * payload fails at its cast.
 */
package com.mz.ssreader.ui.curve;

import android.database.Cursor;

import a7.c_2;
import app.db.DatabaseHolder;
import app.db.curve.ProductDao;
import app.model.ProductGroup;
import app.model.ProductRow;
import a7.o_2;
import q1.v_2;
import a7.a_2;

import com.mz.ssreader.logic.db.AppDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ProductLoader implements c_2, o_2 {

   /**
    * Holds an ArrayList of curves when a runs, and a CurveViewModel when b runs.
    */
   public final Object payload;

   public ProductLoader(Object payload) {
      this.payload = payload;
   }

   @Override
   public void a(h7.a_2 completionCallback) {
      ArrayList curves = (ArrayList) payload;
      ProductDao dao = (ProductDao) DatabaseHolder.getInstance().productDao;
      AppDatabase db = (AppDatabase) dao.database;
      // Delete and save share one transaction, so a failure inside deleteAndSaveCurves rolls back
      // and the old rows stay. completionCallback.a() is reached only if nothing threw.
      db.beginTransaction();
      try {
         ProductDao.deleteAndSaveCurves(dao, curves);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
      completionCallback.a();
   }

   @Override
   public void b(k7.a_2 resultCallback) throws IOException {
      CurveViewModel viewModel = (CurveViewModel) payload;
      ArrayList<ProductGroup> allGroups = new ArrayList<>();
      ProductDao dao = (ProductDao) DatabaseHolder.getInstance().productDao;
      String searchKey = viewModel.keyword;
      AppDatabase db = (AppDatabase) dao.database;
      // The same keyword fills all three placeholders, so a row matches when its name, code or
      // batch contains it; for keyword A1, a batch of LOT-A1-9 matches. GROUP BY pid keeps one row
      // per product, which supplies only the pid and header fields.
      v_2 query = v_2.d(3,
            "SELECT * FROM product WHERE (product_name LIKE '%'||?||'%' OR product_code LIKE '%'||?||'%' OR batch LIKE '%'||?||'%') GROUP BY pid");
      // Each placeholder is handled the same way: g when the keyword is null, b with the keyword
      // otherwise.
      if (searchKey == null) {
         query.g(1);
      } else {
         query.b(1, searchKey);
      }
      if (searchKey == null) {
         query.g(2);
      } else {
         query.b(2, searchKey);
      }
      if (searchKey == null) {
         query.g(3);
      } else {
         query.b(3, searchKey);
      }
      db.assertNotSuspendingTransaction();
      Cursor cursor = y8.d_2.H(db, query, false);
      ArrayList<ProductRow> productRows;
      try {
         // Each column position is found once before the loop and reused for every row.
         int pidIndex = a_2.H(cursor, "pid");
         int tidIndex = a_2.H(cursor, "tid");
         int codeIndex = a_2.H(cursor, "product_code");
         int nameIndex = a_2.H(cursor, "product_name");
         int typeIndex = a_2.H(cursor, "product_type");
         int batchIndex = a_2.H(cursor, "batch");
         int tNumIndex = a_2.H(cursor, "t_num");
         int cLocIndex = a_2.H(cursor, "c_loc");
         int ctSpaceIndex = a_2.H(cursor, "ct_space");
         int itemNameIndex = a_2.H(cursor, "item_name");
         int dingLiangIndex = a_2.H(cursor, "ding_liang");
         int updateTimeIndex = a_2.H(cursor, "update_time");
         productRows = new ArrayList<>(cursor.getCount());
         // moveToNext starts before the first row, so the loop visits every row and stops when it
         // returns false.
         while (cursor.moveToNext()) {
            int pid = cursor.getInt(pidIndex);
            int tid = cursor.getInt(tidIndex);
            // Text columns check isNull first so that a NULL stays null; numeric columns are read
            // directly.
            String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            int type = cursor.getInt(typeIndex);
            String batch = cursor.isNull(batchIndex) ? null : cursor.getString(batchIndex);
            int tNum = cursor.getInt(tNumIndex);
            int cLoc = cursor.getInt(cLocIndex);
            int ctSpace = cursor.getInt(ctSpaceIndex);
            String itemName = cursor.isNull(itemNameIndex) ? null : cursor.getString(itemNameIndex);
            int dingLiang = cursor.getInt(dingLiangIndex);
            long updateTime = cursor.getLong(updateTimeIndex);
            productRows.add(new ProductRow(pid, tid, code, name, type, batch, tNum, cLoc, ctSpace, itemName,
                  dingLiang, updateTime));
         }
      } finally {
         // Closing the cursor and calling u on the query sit in finally, so they run even if
         // reading a row throws.
         cursor.close();
         query.u();
      }
      // With no match the loop is skipped and the callback receives an empty list.
      if (!productRows.isEmpty()) {
         for (ProductRow rows : productRows) {
            int pid = rows.pid;
            // This second query runs once per pid and returns every row of that product, not only
            // the grouped one, with the newest update_time first.
            v_2 rowsQuery = v_2.d(1,
                  "SELECT * FROM product WHERE pid = ? ORDER BY update_time DESC");
            rowsQuery.i(1, pid);
            AppDatabase rowsDb = (AppDatabase) dao.database;
            rowsDb.assertNotSuspendingTransaction();
            Cursor rowsCursor = y8.d_2.H(rowsDb, rowsQuery, false);
            ArrayList<ProductRow> dataRows;
            try {
               int pidIndex = a_2.H(rowsCursor, "pid");
               int tidIndex = a_2.H(rowsCursor, "tid");
               int codeIndex = a_2.H(rowsCursor, "product_code");
               int nameIndex = a_2.H(rowsCursor, "product_name");
               int typeIndex = a_2.H(rowsCursor, "product_type");
               int batchIndex = a_2.H(rowsCursor, "batch");
               int tNumIndex = a_2.H(rowsCursor, "t_num");
               int cLocIndex = a_2.H(rowsCursor, "c_loc");
               int ctSpaceIndex = a_2.H(rowsCursor, "ct_space");
               int itemNameIndex = a_2.H(rowsCursor, "item_name");
               int dingLiangIndex = a_2.H(rowsCursor, "ding_liang");
               int updateTimeIndex = a_2.H(rowsCursor, "update_time");
               dataRows = new ArrayList<>(rowsCursor.getCount());
               while (rowsCursor.moveToNext()) {
                  int rowPid = rowsCursor.getInt(pidIndex);
                  int rowTid = rowsCursor.getInt(tidIndex);
                  String rowCode = rowsCursor.isNull(codeIndex) ? null : rowsCursor.getString(codeIndex);
                  String rowName = rowsCursor.isNull(nameIndex) ? null : rowsCursor.getString(nameIndex);
                  int rowType = rowsCursor.getInt(typeIndex);
                  String rowBatch = rowsCursor.isNull(batchIndex) ? null : rowsCursor.getString(batchIndex);
                  int rowTNum = rowsCursor.getInt(tNumIndex);
                  int rowCLoc = rowsCursor.getInt(cLocIndex);
                  int rowCtSpace = rowsCursor.getInt(ctSpaceIndex);
                  String rowItemName = rowsCursor.isNull(itemNameIndex) ? null
                        : rowsCursor.getString(itemNameIndex);
                  int rowDingLiang = rowsCursor.getInt(dingLiangIndex);
                  long rowUpdateTime = rowsCursor.getLong(updateTimeIndex);
                  dataRows.add(new ProductRow(rowPid, rowTid, rowCode, rowName, rowType, rowBatch, rowTNum,
                        rowCLoc, rowCtSpace, rowItemName, rowDingLiang, rowUpdateTime));
               }
            } finally {
               rowsCursor.close();
               rowsQuery.u();
            }
            // Rows come newest first, so the first one holds the latest update time
            long updateTime = dataRows.get(0).updateTime;
            // The time is read before this sort because sorting by tid reorders the list; for rows
            // tid 3 at time 200 and tid 1 at time 100, the group gets time 200 and rows [tid 1,
            // tid 3].
            Collections.sort(dataRows, new ListComparator(0));
            // Header fields come from the grouped row of the first query, while the row list and
            // the time come from the per-pid query.
            allGroups.add(new ProductGroup(rows.pid, rows.productCode, rows.productName, rows.productType, rows.batch,
                  rows.testNum, updateTime, dataRows));
         }
         // Groups then sort by latestUpdate descending, so the most recently updated product comes
         // first.
         Collections.sort(allGroups, new ListComparator(1));
      }
      // The callback is reached only after every query has finished; an exception thrown above
      // skips it.
      resultCallback.a(allGroups);
   }
}
