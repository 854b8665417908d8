// Stand-in for Material components: the main-thread Handler.Callback of SnackbarManager's holder (obfuscated app.listeners.MainMessageCallback).
package app.listeners;

import android.os.Handler;
import android.os.Message;

public final class MainMessageCallback implements Handler.Callback {
    public MainMessageCallback() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This stub always returns false, while SnackbarManager's callback handles its time-out
        // message and returns true.
        return false;
    }
}
