package app.check;

import a7.o_2;

import app.db.DatabaseHolder;
import app.db.curve.CheckRecordStatement;
import app.db.curve.ResultDao;
import app.db.entity.CheckRecord;

import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.check.CheckViewModel;

import java.io.IOException;

/**
 * b writes the template name against the current record's id. c loads data for the template, and
 * only c depends on kind.
 */
public final class CheckRecordTask implements o_2, a7.f {

    public final int kind;
    public final CheckViewModel model;
    public final String template;

    public CheckRecordTask(CheckViewModel model, String markNo, int kind) {
        this.kind = kind;
        this.model = model;
        this.template = markNo;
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
        // Binds the template name and the record id, then runs the statement in a transaction
        q.k_2 statement = (CheckRecordStatement) dao.templateStatement;
        u1.f sqlStatement = statement.a();
        String template = this.template;
        if (template == null) {
            sqlStatement.g(1);
        } else {
            sqlStatement.b(1, template);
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
        // kind 1 loads a product by template. Any other kind loads the curve for the record's
        // code.
        if (kind == 1) {
            model.loadProduct(template, callback);
        } else {
            model.loadCurve(model.checkInfo.productName, template, false, callback);
        }
    }
}
