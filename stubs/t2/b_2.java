// Stand-in for AndroidPicker (gzuliyujiang): wheelpicker.entity.DateEntity (obfuscated t2.b_2).
package t2;

public final class b_2 {
    public int year;
    public int month;
    public int day;

    /** DateEntity.target(year, month, day); month is 1-12. */
    public static b_2 a(int year, int month, int day) {
        b_2 entity = new b_2();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }
}
