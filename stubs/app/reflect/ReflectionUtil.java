// Stand-in for Gson: ReflectionHelper (obfuscated app.reflect.ReflectionUtil); only an unreached merged kind calls it.
package app.reflect;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    public static app.util.CursorUtil helper;

    public static String describe(Constructor constructor) {
        return constructor.toString();
    }
}
