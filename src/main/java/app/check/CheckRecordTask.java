package app.check;

import a7.o_2;

import app.db.DatabaseHolder;
import app.db.curve.ResultDao;
import app.db.entity.CheckRecord;

import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.check.CheckViewModel;

import java.io.IOException;

/**
 * b writes arg as the image path of the current record. c loads data for arg, and
 * only c depends on kind.
 */
public final class CheckRecordTask implements o_2, a7.f {

    public final int kind;
    public final CheckViewModel model;
    public final String arg;

    public CheckRecordTask(CheckViewModel model, String arg, int kind) {
        this.kind = kind;
        this.model = model;
        this.arg = arg;
    }

    @Override
    public void b(k7.a_2 callback) {
        CheckViewModel model = this.model;
        ResultDao dao = (ResultDao) DatabaseHolder.getInstance().resultDao;
        CheckRecord record = model.checkInfo;
        ResultDao.validate(record);
        long id = record.id;
        AppDatabase database = (AppDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // Binds the image path and the record id, then runs the statement in a transaction
        q.k_2 statement = dao.setImageStatement;
        u1.f sqlStatement = statement.a();
        if (arg == null) {
            sqlStatement.g(1);
        } else {
            sqlStatement.b(1, arg);
        }
        sqlStatement.i(2, id);
        int count;
        try {
            database.beginTransaction();
            // The inner finally ends the transaction even when the statement throws. The outer one
            // always hands sqlStatement back to statement.
            try {
                count = sqlStatement.N();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.m(sqlStatement);
        }
        // Reached only if nothing above threw, so callback gets no call on failure.
        callback.a(count);
    }

    @Override
    public void c(j7.o_2 callback) throws IOException {
        // kind 1 loads the product named arg. Any other kind loads the curve of batch arg for the
        // record's product.
        if (kind == 1) {
            model.loadProduct(arg, callback);
        } else {
            model.loadCurve(model.checkInfo.productName, arg, false, callback);
        }
    }
}
