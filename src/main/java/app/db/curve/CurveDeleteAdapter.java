/*
 * Supplies one of two single-parameter delete statements, chosen by kind: 0 deletes a `result` row
 * by rid, and any other value deletes a `result_detail` row by did. k() returns the SQL and p()
 * binds parameter 1 from the matching entity.
 */
package app.db.curve;

import app.db.entity.CheckRecord;
import app.db.entity.TestItem;

import com.mz.ssreader.logic.db.AppDatabase;

public final class CurveDeleteAdapter extends q1.d_2 {

    public final int kind;

    public CurveDeleteAdapter(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override // q1.d_2
    public final String k() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `result` WHERE `rid` = ?";
            default:
                return "DELETE FROM `result_detail` WHERE `did` = ?";
        }
    }

    @Override // q1.d_2
    public final void p(u1.f statement, Object entity) {
        switch (this.kind) {
            case 0:
                CheckRecord entity2 = (CheckRecord) entity;
                statement.i(1, entity2.id);
                break;
            default:
                // Any non-zero kind casts to TestItem, so a CheckRecord passed here throws
                // ClassCastException.
                TestItem entity3 = (TestItem) entity;
                statement.i(1, entity3.did);
                break;
        }
    }
}
