// Stand-in for R8's enum-unboxing helper: an unboxed enum value is its ordinal plus one, 0 being null.
package app.enums;

public final class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
