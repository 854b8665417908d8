// Stand-in for AndroidX core: ActivityRecreator (obfuscated recreate.ActivityRecreateHelper).
package recreate;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * These fields are never set and stay null, while AndroidX's ActivityRecreator fills them when it
 * is loaded.
 */
public final class ActivityRecreateHelper {
    public static Handler mainHandler;
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Method relaunchMethod;
}
