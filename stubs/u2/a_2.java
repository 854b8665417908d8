// Stand-in for AndroidPicker (gzuliyujiang): wheelpicker.impl date formatter (obfuscated u2.a_2).
package u2;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public final class a_2 implements DateFormatter {
    public a_2(int kind) {
    }

    @Override
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    @Override
    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    @Override
    public String formatDay(int day) {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
