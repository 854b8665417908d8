// Stand-in for AndroidX core: WindowInsetsControllerCompat.Impl26 (obfuscated p0.f2_2).
package p0;

import android.view.Window;

import k.o_2;

public class f2_2 extends e2_2 {
    public f2_2(Window window, o_2 softwareKeyboardController) {
        // Adds nothing to e2_2; the library's Impl26 also sets light navigation bars.
        super(window, softwareKeyboardController);
    }
}
