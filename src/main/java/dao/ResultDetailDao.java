package dao;

import com.mz.ssreader.logic.db.AppDatabase;

/** The DAO of the `result_detail` table; the result DAO writes and reads the detail rows itself. */
public final class ResultDetailDao {
    public final AppDatabase database;

    public ResultDetailDao(AppDatabase database) {
        this.database = database;
    }
}
