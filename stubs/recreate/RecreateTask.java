// Stand-in for AndroidX core: ActivityRecreator's posted runnables (obfuscated recreate.RecreateTask; compile-only).
package recreate;

import android.app.Application;

/**
 * The constructors and run do nothing, unlike the runnables that ActivityRecreator posts.
 */
public final class RecreateTask implements Runnable {
    public RecreateTask(int kind, RecreateCallbacks callbacks, Object token) {
    }

    public RecreateTask(Application application, RecreateCallbacks callbacks, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
