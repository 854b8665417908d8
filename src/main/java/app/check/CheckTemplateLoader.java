/*
 * Produces one value for an asynchronous source, using the current record in CheckViewModel. Kind
 * 0 copies operator and remark into the record and exports it together with its check items. Any
 * other kind runs the image-clearing update for the record and passes on the affected row count.
 */
package app.check;

import app.db.DatabaseHolder;
import app.db.curve.ResultDao;
import app.db.entity.CheckRecord;
import app.entity.ProductRecord;
import app.export.AppUtils;
import app.export.ExportUtils;

import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.check.CheckViewModel;

import java.io.IOException;
import java.util.ArrayList;

public final class CheckTemplateLoader implements a7.o_2 {

    public final int kind;
    public final CheckViewModel model;

    public CheckTemplateLoader(CheckViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void b(k7.a_2 callback) throws IOException {
        if (kind != 0) {
            ResultDao dao = (ResultDao) DatabaseHolder.getInstance().resultDao;
            CheckRecord record = model.checkInfo;
            // The record is validated before its id is read and bound as the only statement
            // parameter.
            ResultDao.validate(record);
            long id = record.id;
            AppDatabase database = (AppDatabase) dao.database;
            database.assertNotSuspendingTransaction();
            // Binds the record id, then runs the statement in a transaction
            q.k_2 statement = dao.clearImageStatement;
            u1.f sqlStatement = statement.a();
            sqlStatement.i(1, id);
            int count;
            try {
                database.beginTransaction();
                try {
                    // The count returned by the statement is the value passed to callback.a. For
                    // example, it is 1 when exactly one row has this id.
                    count = sqlStatement.N();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                // This finally passes the statement to statement.m even if the transaction throws.
                // It runs after endTransaction, so the transaction is closed first.
                statement.m(sqlStatement);
            }
            callback.a(count);
        } else {
            // Operator and remark come from the live values, with getStringOrEmpty used so the
            // record receives no null.
            CheckRecord checkRecord = model.checkInfo;
            checkRecord.operator = AppUtils.getStringOrEmpty(model.operatorLive);
            checkRecord.remark = AppUtils.getStringOrEmpty(model.remarkLive);
            ProductRecord item = new ProductRecord(checkRecord, model.checkItems);
            ArrayList<ProductRecord> exportItems = new ArrayList<>();
            exportItems.add(item);
            // The record is exported as a list with a single entry. The result of exportTestData
            // is the value passed to the callback.
            callback.a(ExportUtils.exportTestData(exportItems, true, true));
        }
    }
}
