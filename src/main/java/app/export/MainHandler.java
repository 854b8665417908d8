/*
 * Holds one Handler on the main looper for posting work to the UI thread.
 */
package app.export;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
