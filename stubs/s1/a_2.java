// Stand-in for AndroidX Room: TableInfo.Column (obfuscated s1.a_2).
package s1;

import java.util.Locale;

public final class a_2 {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    /** 1 = from the entity, 2 = read from the database. */
    public final int createdFrom;
    public final int affinity;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    /** SQLite's type affinity rules: 1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC. */
    private static int affinityOf(String type) {
        if (type == null) return 4;
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) return 2;
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return 1;
        if (upper.contains("BLOB")) return 4;
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return 3;
        return 5;
    }

    /**
     * Outer parentheses are stripped from both values, as many pairs as there are and without
     * checking that they match. Room strips one enclosing pair, and only from the entity's value.
     */
    private static boolean sameDefault(String a, String b) {
        if (a == null || b == null) return a == b;
        return strip(a).equals(strip(b));
    }

    private static String strip(String value) {
        String text = value.trim();
        while (text.length() >= 2 && text.startsWith("(") && text.endsWith(")")) {
            text = text.substring(1, text.length() - 1).trim();
        }
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof a_2)) return false;
        a_2 column = (a_2) other;
        // Primary-key positions are always compared, while Room compares only key membership
        // before API 20.
        if (primaryKeyPosition != column.primaryKeyPosition) return false;
        if (!name.equals(column.name)) return false;
        if (notNull != column.notNull) return false;
        if (createdFrom == 1 && column.createdFrom == 2 && defaultValue != null && !sameDefault(defaultValue, column.defaultValue)) return false;
        if (createdFrom == 2 && column.createdFrom == 1 && column.defaultValue != null && !sameDefault(column.defaultValue, defaultValue)) return false;
        if (createdFrom != 0 && createdFrom == column.createdFrom && !sameDefault(defaultValue, column.defaultValue)) return false;
        return affinity == column.affinity;
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + affinity) * 31 + (notNull ? 1231 : 1237)) * 31 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
