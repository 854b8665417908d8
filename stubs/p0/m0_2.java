// Stand-in for AndroidX core: ViewCompat.Api21Impl (obfuscated p0.m0_2).
package p0;

import android.view.View;
import android.view.WindowInsets;

public final class m0_2 {
    /** setOnApplyWindowInsetsListener */
    public static void u(View view, final w_2 listener) {
        // Null only clears the listener here, whereas ViewCompat restores a tagged
        // insets-animation listener.
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return listener.f(v, new d2_2(insets)).toWindowInsets();
            }
        });
    }
}
