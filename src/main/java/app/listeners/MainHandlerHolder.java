package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import anim.InterpolatorHolder;

/**
 * Creates a handler on the main (UI) thread when the class is initialized.
 * Also holds the default value.
 */
public abstract class MainHandlerHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        LinearInterpolator specialtyInterpolator = InterpolatorHolder.LINEAR;
        // Bound to the main looper, so the callback runs on the UI thread whatever thread first
        // loads this class.
        new Handler(Looper.getMainLooper(), new MainMessageCallback());
    }
}
