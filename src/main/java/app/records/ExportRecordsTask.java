/*
 * Carries one list of records into two jobs. a() writes the records back through
 * ResultDao.updateRecords inside one database transaction and then signals its emitter. b() passes
 * the same list to ExportUtils.exportTestData and emits whatever that returns.
 */
package app.records;

import a7.o_2;

import app.db.curve.ResultDao;
import app.db.DatabaseHolder;
import app.export.ExportUtils;

import com.mz.ssreader.logic.db.AppDatabase;

import java.io.IOException;
import java.util.ArrayList;

public final class ExportRecordsTask implements a7.c_2, o_2 {

    public final ArrayList records;

    public ExportRecordsTask(ArrayList records) {
        this.records = records;
    }

    @Override
    public void a(h7.a_2 emitter) {
        ArrayList records = this.records;
        ResultDao dao = (ResultDao) DatabaseHolder.getInstance().resultDao;
        AppDatabase database = (AppDatabase) dao.database;
        database.beginTransaction();
        try {
            ResultDao.updateRecords(dao, records);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when updateRecords throws; if setTransactionSuccessful was
            // not reached, SQLite rolls the batch back, and the emitter is not signalled.
            database.endTransaction();
        }
        emitter.a();
    }

    @Override
    public void b(k7.a_2 emitter) throws IOException {
        emitter.a(ExportUtils.exportTestData(records, false, true));
    }
}
