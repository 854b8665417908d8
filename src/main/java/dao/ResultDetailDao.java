/*
 * Built from the app database; the class declares no fields or queries of its own.
 */
package dao;

import com.mz.ssreader.logic.db.AppDatabase;

/** The DAO of the `result_detail` table; the result DAO writes and reads the detail rows itself. */
public final class ResultDetailDao {

    public ResultDetailDao(AppDatabase database) {
    }
}
