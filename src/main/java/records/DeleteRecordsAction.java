package records;

import app.db.DatabaseHolder;
import app.db.curve.ResultDao;

import com.mz.ssreader.logic.db.AppDatabase;

import java.util.ArrayList;

/**
 * Deletes the given records (ProductRecord) with their test items in one transaction, then
 * completes. Room's invalidation re-runs the records query.
 */
public final class DeleteRecordsAction implements a7.c_2 {

    public final ArrayList records;

    public DeleteRecordsAction(ArrayList records) {
        this.records = records;
    }

    @Override
    public void a(h7.a_2 emitter) {
        ResultDao dao = DatabaseHolder.getInstance().resultDao;
        AppDatabase database = dao.database;
        database.beginTransaction();
        try {
            ResultDao.updateRecords(dao, records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        emitter.a();
    }
}
