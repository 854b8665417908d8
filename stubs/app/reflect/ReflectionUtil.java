// Stand-in for Gson: ReflectionHelper (obfuscated app.reflect.ReflectionUtil); only an unreached merged kind calls it.
package app.reflect;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    /** RECORD_HELPER */
    public static RecordHelper helper;

    public static String describe(Constructor constructor) {
        return constructor.toString();
    }

    public abstract static class RecordHelper {
    }
}
