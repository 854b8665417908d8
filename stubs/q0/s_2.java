// Stand-in for AndroidX core: AccessibilityViewCommand (obfuscated q0.s_2; i = perform).
package q0;

import android.view.View;

public interface s_2 {
    /**
     * Takes only the view; the library's perform also receives command arguments.
     */
    boolean i(View view);
}
