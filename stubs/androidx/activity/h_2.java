// Stand-in for the static helpers R8 outlined into androidx.activity.h_2 (string building, list access,
// the view-model factory's default create).
package androidx.activity;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

import java.util.List;

public final class h_2 {
    /** Factory.create(Class, CreationExtras) by default: create(Class). */
    public static v0_2 a(y0_2 factory, Class modelClass, l1.c_2 extras) {
        return factory.d(modelClass);
    }

    public static Object h(int index, List list) {
        return list.get(list.size() - index);
    }

    public static String k(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String n(Object value, String prefix) {
        return prefix + value;
    }

    public static String p(String first, String second) {
        return first + second;
    }

    public static String s(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
