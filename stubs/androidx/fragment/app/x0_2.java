// Stand-in for AndroidX fragment: FragmentManager as the unreferenced OnBackPressedDispatcher names it (obfuscated androidx.fragment.app.x0_2; g = dispatcher, h = back callback).
package androidx.fragment.app;

public class x0_2 {
    public androidx.activity.g0_2 g;
    public p0_2 h;

    /** execPendingActions */
    public boolean x(boolean allowStateLoss) {
        return false;
    }

    /** popBackStackImmediate */
    public boolean L() {
        // Never pops; AndroidX pops a non-empty stack.
        return false;
    }
}
