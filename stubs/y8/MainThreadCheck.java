// Stand-in for RxBinding: Preconditions.checkMainThread (y8.MainThreadCheck).
package y8;

import android.os.Looper;

public final class MainThreadCheck {
    private MainThreadCheck() {
    }

    public static boolean checkMainThread(a7.g_2 observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.a(new b7.c_2());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
