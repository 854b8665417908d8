// Stand-in for OkHttp: internal Util (obfuscated r8.a_2; b = checkDuration, a duration in ms as int).
package r8;

import java.util.concurrent.TimeUnit;

public final class a_2 {
    /**
     * The messages always say "timeout", while OkHttp's checkDuration puts the name of the setting
     * there.
     */
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
