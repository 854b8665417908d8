// Stand-in for RxAndroid: AndroidSchedulers (obfuscated z6.b_2); its main-thread scheduler posts every task to the main Looper.
package z6;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    private static final a7.l_2 MAIN = new a7.l_2(run -> handler().post(run)) {
    };
    private static Handler handler;

    private b_2() {
    }

    /** mainThread */
    public static a7.l_2 a() {
        return MAIN;
    }

    /** Handler of the main Looper (made again if the main Looper was replaced). */
    public static synchronized Handler handler() {
        Looper main = Looper.getMainLooper();
        // This stub remakes the handler when the main Looper changes, while RxAndroid builds its
        // handler once.
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        return handler;
    }
}
