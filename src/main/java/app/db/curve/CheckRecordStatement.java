/*
 * Supplies the SQL text for updating a check record's photo, with kind choosing the statement.
 */
package app.db.curve;

import com.mz.ssreader.logic.db.AppDatabase;

/**
 * kind 0 stores a photo path on a `result` row (path at 1, rid at 2); any other kind clears the
 * photo path of a row (rid at 1).
 */
public final class CheckRecordStatement extends q.k_2 {

    public final int kind;

    public CheckRecordStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // q.k_2
    public final String k() {
        switch (this.kind) {
            case 0:
                return "UPDATE result SET image = ? WHERE rid = ?";
            // Every kind other than 0, not only 1, clears the path, and it writes the empty string
            // rather than NULL.
            default:
                return "UPDATE result SET image = '' WHERE rid = ?";
        }
    }
}
