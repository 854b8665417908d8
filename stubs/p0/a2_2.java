// Stand-in for AndroidX core: WindowInsetsCompat.Impl (obfuscated p0.a2_2), over the framework WindowInsets.
package p0;

import android.graphics.Insets;
import android.view.WindowInsets;

import h0.c_2;

public class a2_2 {
    final WindowInsets insets;

    a2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** consumeSystemWindowInsets */
    public d2_2 c() {
        return new d2_2(insets.consumeSystemWindowInsets());
    }

    /** getInsets(typeMask); the masks are WindowInsets.Type's. */
    public c_2 f(int typeMask) {
        // Calls the platform getInsets(int) directly, which exists only from API 30; the library
        // falls back on older releases.
        return of(insets.getInsets(typeMask));
    }

    /** getSystemWindowInsets */
    public c_2 j() {
        return of(insets.getSystemWindowInsets());
    }

    /** isConsumed */
    public boolean m() {
        return insets.isConsumed();
    }

    public boolean isVisible(int typeMask) {
        return insets.isVisible(typeMask);
    }

    private static c_2 of(Insets i) {
        return new c_2(i.left, i.top, i.right, i.bottom);
    }
}
