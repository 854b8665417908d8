// Stand-in for AndroidX core: ActivityRecreator's posted runnables (obfuscated recreate.RecreateTask; kind 0 records the token, the other constructor unregisters the callbacks).
package recreate;

import android.app.Application;

public final class RecreateTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public RecreateTask(int kind, RecreateCallbacks callbacks, Object token) {
        this.kind = kind;
        this.a = callbacks;
        this.b = token;
    }

    public RecreateTask(Application application, RecreateCallbacks callbacks, int kind, boolean unused) {
        this.kind = kind;
        this.a = application;
        this.b = callbacks;
    }

    @Override
    public void run() {
    }
}
