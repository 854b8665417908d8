// Stand-in for AndroidX activity: OnContextAvailableListener (obfuscated contextaware.ContextReadyListener).
package contextaware;

import androidx.activity.ComponentActivity;

public interface ContextReadyListener {
    void onContextReady(ComponentActivity activity);
}
