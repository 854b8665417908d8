/*
 * Supplies the SQL for one of two delete statements. The choice is made once, by kind, when the
 * object is built.
 */
package app.db.curve;

import com.mz.ssreader.logic.db.AppDatabase;

/**
 * kind 3 deletes the `product` rows of one pid, any other kind its `product_sample` rows. The pid
 * is bound to the single placeholder.
 */
public final class DaoStatement extends q.k_2 {

    /**
     * Set only in the constructor, so one instance always returns the same statement.
     */
    public final int kind;

    public DaoStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // q.k_2
    public final String k() {
        // Only 3 selects product. Kinds 0, 1, 2 and any other value all fall through to
        // product_sample.
        switch (this.kind) {
            case 3:
                return "DELETE FROM product WHERE pid = ?";
            default:
                return "DELETE FROM product_sample WHERE pid = ?";
        }
    }
}
