package com.mz.ssreader.ui.curve;

import android.database.Cursor;

import app.completion.CompletionCallback;
import app.db.DatabaseHolder;
import app.db.curve.ProductDao;
import app.dbutil.DbQueryUtil;
import app.model.ProductGroup;
import app.model.ProductRow;
import app.result.ResultCallback;
import app.sql.SupportQuery;
import app.util.BindingAdapters;
import app.util.DbReadTask;
import app.util.DbWriteTask;

import com.mz.ssreader.logic.db.AppDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves two tasks through one payload. The write path expects an ArrayList of curves, and the
 * read path expects a CurveViewModel. A payload of the wrong type throws ClassCastException.
 */
public final class ProductLoader implements DbWriteTask, DbReadTask {

   public final Object payload;

   public ProductLoader(Object payload) {
      this.payload = payload;
   }

   @Override
   public void execute(CompletionCallback completionCallback) {
      ArrayList curves = (ArrayList) payload;
      ProductDao dao = (ProductDao) DatabaseHolder.getCurrent().dao;
      AppDatabase db = (AppDatabase) dao.database;
      // Delete and save share one transaction, so a failure inside deleteAndSaveCurves rolls back
      // and the old rows stay. onDone is reached only if nothing threw.
      db.beginTransaction();
      try {
         ProductDao.deleteAndSaveCurves(dao, curves);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
      completionCallback.onDone();
   }

   @Override
   public void execute(ResultCallback resultCallback) throws IOException {
      CurveViewModel viewModel = (CurveViewModel) payload;
      ArrayList<ProductGroup> allGroups = new ArrayList<>();
      ProductDao dao = (ProductDao) DatabaseHolder.getCurrent().dao;
      String searchKey = viewModel.keyword;
      AppDatabase db = (AppDatabase) dao.database;
      // The one keyword is bound to all three placeholders, so a row matches if the keyword is a
      // substring of its name, code or batch. GROUP BY pid yields one header row per pid.
      SupportQuery query = SupportQuery.acquire(3,
            "SELECT * FROM product WHERE (product_name LIKE '%'||?||'%' OR product_code LIKE '%'||?||'%' OR batch LIKE '%'||?||'%') GROUP BY pid");
      // A null keyword binds NULL. In SQLite, '%'||NULL||'%' is NULL, and LIKE against NULL is
      // never true, so no rows match and the result is an empty list.
      if (searchKey == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, searchKey);
      }
      if (searchKey == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchKey);
      }
      if (searchKey == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, searchKey);
      }
      db.assertNotSuspendingTransaction();
      Cursor cursor = DbQueryUtil.query(db, query, false);
      ArrayList<ProductRow> productRows;
      try {
         int pidIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "pid");
         int tidIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "tid");
         int codeIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "product_code");
         int nameIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "product_name");
         int typeIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "product_type");
         int batchIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "batch");
         int tNumIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "t_num");
         int cLocIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "c_loc");
         int ctSpaceIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "ct_space");
         int itemNameIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "item_name");
         int dingLiangIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "ding_liang");
         int updateTimeIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "update_time");
         productRows = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int pid = cursor.getInt(pidIndex);
            int tid = cursor.getInt(tidIndex);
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
         // The cursor is closed and the query released even when a column lookup throws because a
         // column is missing.
         cursor.close();
         query.release();
      }
      // With no matches, the per-pid queries are skipped and the callback still receives an empty
      // list.
      if (!productRows.isEmpty()) {
         for (ProductRow rows : productRows) {
            int pid = rows.pid;
            // One extra query runs per pid, so N groups cost N+1 queries in total.
            SupportQuery rowsQuery = SupportQuery.acquire(1,
                  "SELECT * FROM product WHERE pid = ? ORDER BY update_time DESC");
            rowsQuery.bindLong(1, pid);
            AppDatabase rowsDb = (AppDatabase) dao.database;
            rowsDb.assertNotSuspendingTransaction();
            Cursor rowsCursor = DbQueryUtil.query(rowsDb, rowsQuery, false);
            ArrayList<ProductRow> dataRows;
            try {
               int pidIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "pid");
               int tidIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "tid");
               int codeIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "product_code");
               int nameIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "product_name");
               int typeIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "product_type");
               int batchIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "batch");
               int tNumIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "t_num");
               int cLocIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "c_loc");
               int ctSpaceIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "ct_space");
               int itemNameIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "item_name");
               int dingLiangIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "ding_liang");
               int updateTimeIndex = BindingAdapters.getColumnIndexOrThrow(rowsCursor, "update_time");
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
               rowsQuery.release();
            }
            // Rows come newest first, so the first one holds the latest update time
            long updateTime = dataRows.get(0).updateTime;
            // The tid sort must come after the line above. Sorting first would lose the
            // newest-first order that the latest update time is read from.
            Collections.sort(dataRows, new ListComparator(0));
            // Code, name, type, batch and tNum come from the grouped row of the search query, not
            // from the rows in dataRows.
            allGroups.add(new ProductGroup(rows.pid, rows.code, rows.name, rows.type, rows.batch,
                  rows.tNum, updateTime, dataRows));
         }
         // Groups are ordered with the most recently updated first.
         Collections.sort(allGroups, new ListComparator(1));
      }
      resultCallback.onResult(allGroups);
   }
}
