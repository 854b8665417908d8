/*
 * Upgrades the schema from 1 to 2 in place with one ALTER TABLE, so existing device rows are kept
 * and start with a NULL name.
 */
package migration;

import androidx.room.migration.Migration;

/** Version 1 to 2: the `device` table gets the nullable `name` column. */
public final class ColumnMigration extends Migration {

    public ColumnMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(u1.a_2 db) {
        db.M("ALTER TABLE `device` ADD COLUMN `name` TEXT DEFAULT NULL");
    }
}
