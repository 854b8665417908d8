// Stand-in for Material components: MaterialBackOrchestrator.BackCallbackDelegate (obfuscated overlay.ViewAttacher; attach = startListeningForBackCallbacks).
package overlay;

import android.view.View;

public interface ViewAttacher {
    void attach(AttachableView backHandler, View view, boolean priorityOverlay);
}
