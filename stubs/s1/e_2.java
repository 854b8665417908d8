// Stand-in for AndroidX Room: TableInfo (obfuscated s1.e_2).
package s1;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A table's columns, foreign keys and (user-created) indices, as expected or as found. */
public final class e_2 {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public e_2(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** read: the table as the database has it. */
    public static e_2 a(u1.a_2 db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            int defaultIndex = cursor.getColumnIndexOrThrow("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new a_2(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex), 2));
            }
        } finally {
            cursor.close();
        }
        // Each foreign-key row becomes one "table:from->to" string. On_update and on_delete are
        // therefore never compared, and a key over several columns counts as separate entries.
        // Room builds one ForeignKey per key, with its actions and column lists.
        Set<String> foreignKeys = new HashSet<>();
        cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int tableIndex = cursor.getColumnIndexOrThrow("table");
            int fromIndex = cursor.getColumnIndexOrThrow("from");
            int toIndex = cursor.getColumnIndexOrThrow("to");
            while (cursor.moveToNext()) {
                foreignKeys.add(cursor.getString(tableIndex) + ":" + cursor.getString(fromIndex) + "->" + cursor.getString(toIndex));
            }
        } finally {
            cursor.close();
        }
        // Only the index names are kept, while Room also reads each index's columns and whether it
        // is unique.
        Set<String> indices = new HashSet<>();
        cursor = db.query("PRAGMA index_list(`" + tableName + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int originIndex = cursor.getColumnIndexOrThrow("origin");
            while (cursor.moveToNext()) {
                if ("c".equals(cursor.getString(originIndex))) {
                    indices.add(cursor.getString(nameIndex));
                }
            }
        } finally {
            cursor.close();
        }
        return new e_2(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof e_2)) return false;
        e_2 info = (e_2) other;
        if (!name.equals(info.name)) return false;
        if (!columns.equals(info.columns)) return false;
        if (!foreignKeys.equals(info.foreignKeys)) return false;
        return indices == null || info.indices == null || indices.equals(info.indices);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
