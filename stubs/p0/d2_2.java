// Stand-in for AndroidX core: WindowInsetsCompat (obfuscated p0.d2_2), over the framework WindowInsets.
package p0;

import android.view.WindowInsets;

import java.util.Objects;

public class d2_2 {
    public static final d2_2 CONSUMED = new d2_2(WindowInsets.CONSUMED);

    /** The implementation holding the platform insets. */
    public final a2_2 a;

    public d2_2(WindowInsets insets) {
        // Always wraps the insets in the one a2_2, where the library picks an implementation by
        // API level.
        this.a = new a2_2(insets);
    }

    public WindowInsets toWindowInsets() {
        return a.insets;
    }

    /** getSystemWindowInsetBottom */
    public int a() {
        return a.j().d;
    }

    /** getSystemWindowInsetLeft */
    public int b() {
        return a.j().a;
    }

    /** getSystemWindowInsetRight */
    public int c() {
        return a.j().c;
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return a.j().b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d2_2 && Objects.equals(a.insets, ((d2_2) o).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }
}
