package app.listeners;

import android.os.Handler;
import android.os.Message;

import sync.LockHolder;

/**
 * Handler callback for message code 0; the message payload must be null, and such a message finds
 * nothing to do under the lock. Other message codes are not handled.
 */
public final class MessageCallback implements Handler.Callback {
    public final LockHolder lockHolder;

    public MessageCallback(LockHolder lockHolder) {
        this.lockHolder = lockHolder;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LockHolder lockHolder = this.lockHolder;
                if (msg.obj != null) {
                    throw new ClassCastException();
                }
                synchronized (lockHolder.lock) {
                    return true;
                }
            default:
                // Returning false for any other code lets the Handler pass the message on to its
                // own handleMessage.
                return false;
        }
    }
}
